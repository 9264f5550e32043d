# Run by Maven from target/: puts the AARs' classes on the class path and makes R with Debian's aapt.
set -e
mkdir -p classes r
res="" packages=""
for aar in dependency/*.aar; do
    dir="aar/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages="${packages:+$packages:}$package"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk \
    --extra-packages "$packages"
javac -nowarn -d classes $(find r -name '*.java')
