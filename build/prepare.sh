#!/usr/bin/env bash
# Build step run by pom.xml (maven-antrun, phase generate-sources):
#  - unpacks the AARs that maven-dependency-plugin copied: their classes.jar and libs/*.jar into
#    target/classes (main, with their Kotlin module files) or target/test-classes (test only, less
#    META-INF), their res and assets kept for aapt;
#  - runs Debian's aapt once over src/main/res and every AAR's res: R.java for com.ixroro and each
#    AAR package, and the resources apk that Robolectric reads (test_config.properties);
#  - relocates the Kotlin Android Extensions compiler plugin to the unshaded compiler's packages;
#  - makes the stand-in server's certificate (one PKCS12 file: its key store, the client's trust store).
set -euo pipefail
target="$1"
password="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
cd "$base"

unpack() { # aar, folder of its classes, unzip options
    local aar="$1" classes="$2" name dir
    name="$(basename "$aar" .aar)"
    dir="$target/aars/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    mkdir -p "$classes"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" "${@:3}" -d "$classes"
    done
    return 0
}

for aar in "$target"/aar/main/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$target/classes" -x 'META-INF/MANIFEST.MF'
done
for aar in "$target"/aar/test/*.aar; do
    [ -f "$aar" ] && [ ! -f "$target/aar/main/$(basename "$aar")" ] && unpack "$aar" "$target/test-classes" -x 'META-INF/*'
done

# aapt: the app's res first, then every main AAR's res; AAR packages get their own R
res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
packages=()
rm -rf "$target/assets"
mkdir -p "$target/assets" "$target/generated-sources/r" "$target/aapt"
for aar in "$target"/aar/main/*.aar; do
    [ -f "$aar" ] || continue
    dir="$target/aars/$(basename "$aar" .aar)"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -d "$dir/assets" ]; then
        cp -r "$dir/assets/." "$target/assets/"
    fi
    package="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    [ -n "$package" ] && packages+=("$package")
done
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res_args[@]}" \
    -A "$target/assets" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" \
    -F "$target/aapt/resources.ap_"

# Kotlin Android Extensions: relocate org/jetbrains/kotlin/com/intellij/ to com/intellij/
tools="$target/build-tools"
if [ ! -f "$tools/kotlin-android-extensions-relocated.jar" ]; then
    java -cp "$tools/asm.jar:$tools/asm-commons.jar" build/RelocateJar.java \
        "$tools/kotlin-android-extensions.jar" "$tools/kotlin-android-extensions-relocated.jar"
fi

# The stand-in server's certificate for the app's hosts and Twitter's API host
store="$target/stub-server/keystore.p12"
if [ ! -f "$store" ]; then
    mkdir -p "$target/stub-server"
    keytool -genkeypair -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=sched.example" -ext "SAN=dns:sched.example,dns:events.example,dns:*.events.example,dns:api.twitter.com" \
        -storetype PKCS12 -keystore "$store" -storepass "$password" -keypass "$password" >/dev/null 2>&1
fi
