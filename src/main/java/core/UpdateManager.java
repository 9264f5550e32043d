/*
 * Adds nothing to ListenerManager beyond setting its listener type to UpdateListener.
 */
package core;

public class UpdateManager extends ListenerManager<UpdateListener> {
}
