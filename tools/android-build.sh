#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources): puts the classes of the AAR dependencies on the
# class path and makes the R classes of the app and of each library with resources, with aapt.
# Usage: android-build.sh TARGET_DIR
set -euo pipefail
target=$1
unpack() { # unpack AARS_DIR CLASSES_DIR
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$target/aar/$(basename "$f" .aar)"
    mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && (cd "$2" && jar xf "$j")
    done
    true
  done
}
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
unpack "$target/aar-files" "$target/classes"
unpack "$target/aar-test-files" "$target/test-classes"
res=(); pkgs=()
for f in "$target"/aar-files/*.aar; do
  d="$target/aar/$(basename "$f" .aar)"
  [ -d "$d/res" ] || continue
  # aapt (v1) takes ids as <item type="id">, not as the <id> tags of newer AARs
  find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]:-}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  ${extra:+--extra-packages "$extra"} -J "$target/generated-sources/r" -F "$target/resources.ap_"
# Robolectric reads the app's manifest, resources and assets from this file
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.belnelio.rl
PROPS
