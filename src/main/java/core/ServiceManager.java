/*
 * Declares no members beyond the default constructor.
 */
package core;

public class ServiceManager {
}
