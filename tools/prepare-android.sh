#!/usr/bin/env bash
# Android build step for Maven: run by exec-maven-plugin in phase generate-sources, CWD = module dir.
# Input : target/aar/<scope>/*.aar, copied there by maven-dependency-plugin:copy-dependencies
#         (direct + transitive AARs; <scope> = compile, runtime, provided or test)
# Output: - every AAR unpacked to target/aar/<scope>/<groupId>.<artifactId>-<version>/
#         - classes.jar + libs/*.jar of each AAR extracted into target/classes
#           (test-scope AARs, e.g. androidx.test:monitor, into target/test-classes):
#           that is how they get on javac's and surefire's class paths
#         - target/generated-sources/aapt/**/R.java: R for the app package and for every library
#           package (final ids, so `switch (id) { case R.id.x: }` compiles)
#         - target/app.ap_: compiled resources + manifest + assets, the apk Robolectric loads
#         - target/test-classes/com/android/tools/test_config.properties, which points Robolectric at it
set -euo pipefail
shopt -s nullglob
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "ERROR: needs Debian's aapt, android-framework-res and unzip: run tools/install-build-deps.sh" >&2
  exit 1
fi

T=${BUILD_DIR:-$PWD/target}
MANIFEST=$PWD/src/main/AndroidManifest.xml     # aapt insists on this file name
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PACKAGE=$(manifest_package "$MANIFEST")

res_args=()       # -S dir for every library with resources (the app's own res/ goes first)
asset_args=()     # -A dir for the app's and every library's assets/
packages=()       # library packages that get an R class
# aapt package refuses file names that are not ASCII (the app's font): those are added after linking
if [ -d src/main/assets ]; then
  rm -rf "$T/assets-ascii" && mkdir -p "$T/assets-ascii"
  (cd src/main/assets && find . -type f | LC_ALL=C grep -v '[^ -~]' | while read -r f; do
    mkdir -p "$T/assets-ascii/$(dirname "$f")" && cp "$f" "$T/assets-ascii/$f"; done) || true
  asset_args+=(-A "$T/assets-ascii")
fi

for scope_dir in "$T"/aar/*/; do
  scope=$(basename "$scope_dir")
  classes=$T/classes; [ "$scope" = test ] && classes=$T/test-classes
  mkdir -p "$classes"
  for aar in "$scope_dir"*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    [ "$scope" = test ] && continue                      # test-only AARs: classes only
    [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res_args+=(-S "$dir/res")
    [ -n "$(ls -A "$dir/assets" 2>/dev/null)" ] && asset_args+=(-A "$dir/assets")
    # like the Android Gradle plugin: an R class for each library whose R.txt is not empty
    if [ -s "$dir/R.txt" ] || [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      packages+=("$(manifest_package "$dir/AndroidManifest.xml")")
    fi
  done
done

extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/aapt" && mkdir -p "$T/generated-sources/aapt"
# Several -S: the first match wins, so the app's res/ overrides the libraries';
# --auto-add-overlay adds the resources that only the libraries define.
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S src/main/res "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/aapt" --extra-packages "$extra" \
  -F "$T/app.ap_"

if [ -d src/main/assets ]; then
  # jar marks the names as UTF-8 (zip flag 11), which Robolectric's native font loading needs; stored, not deflated
  (cd src/main && find assets -type f | LC_ALL=C grep '[^ -~]' | while read -r f; do
    jar --update --no-manifest --no-compress --file "$T/app.ap_" "$f"; done) || true
fi

# Robolectric (RobolectricTestRunner -> DefaultManifestFactory) reads these three keys only.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/app.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "prepare-android: aapt linked src/main/res + $(( ${#res_args[@]} / 2 )) library res dirs -> ${T#$PWD/}/app.ap_;" \
     "R classes for $APP_PACKAGE and $(printf '%s' "$extra" | tr ':' '\n' | grep -c .) library packages"
