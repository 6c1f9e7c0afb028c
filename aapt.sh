# Makes R and the resource APK with Debian's aapt, and puts the AARs' classes on the class path (run by pom.xml).
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target; JAR=${JAR:-jar}
mkdir -p "$T/classes" "$T/generated-sources/r"
res_args=(-S src/main/res); pkgs=()
for aar in "$T"/aars/*.aar; do
  d=${aar%.aar}; rm -rf "$d" && mkdir -p "$d"
  (cd "$d" && "$JAR" xf "$aar")
  (cd "$T/classes" && "$JAR" xf "$d/classes.jar" && rm -rf META-INF/MANIFEST.MF)
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res_args+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
