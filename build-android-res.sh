#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources). Turns the AARs that
# maven-dependency-plugin:build-classpath listed into things javac, surefire and
# Robolectric can use, and runs aapt1:
#   1. unpack every AAR to target/aars/<file-name>/
#   2. copy each main AAR's classes.jar (+ libs/*.jar) into target/classes and each
#      test-only AAR's into target/test-classes (Maven puts no AAR on a class path)
#   3. aapt package: app res + all main AARs' res -> R.java for the app and for each
#      library package that needs one (generated-sources/r), R.txt, and
#      target/resources.ap_ (resources.arsc, binary AndroidManifest.xml, res/, assets/)
#   4. write com/android/tools/test_config.properties for Robolectric
# Usage: build-android-res.sh <basedir> <build-dir> <app-package>
set -euo pipefail
BASEDIR=$1; OUT=$2; APP_PKG=$3
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Lists written by maven-dependency-plugin:build-classpath (path-separator ':'), in Maven's
# resolution order (direct deps first), which we keep as the resource overlay priority.
split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN_AARS < <(split "$OUT/aars-main.txt")
mapfile -t ALL_AARS  < <(split "$OUT/aars-test.txt")

unpack() { # $1 = aar file -> echoes unpack dir
  local d="$OUT/aars/$(basename "$1" .aar)"
  if [ ! -f "$d/.stamp" ] || [ "$1" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
    # aapt2-only syntax that aapt1 rejects: <id name="x"/> -> <item type="id" name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$d/.stamp"
  fi
  echo "$d"
}
add_classes() { # $1 = unpacked aar dir, $2 = class output dir
  mkdir -p "$2"
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  return 0
}

S_ARGS=(-S "$RES"); PKGS=()
for aar in "${MAIN_AARS[@]}"; do
  d=$(unpack "$aar")
  add_classes "$d" "$OUT/classes"
  has_res=; [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && has_res=1
  [ -n "$has_res" ] && S_ARGS+=(-S "$d/res")
  # An R class for the library's package if it has resources, or if its classes use
  # <its package>.R (for resources of its dependencies) even though it has none itself.
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  refs=0; [ -f "$d/classes.jar" ] && refs=$(unzip -p "$d/classes.jar" | grep -acF "${pkg//.//}/R\$" || true)
  if [ -n "$has_res" ] || [ "${refs:-0}" -gt 0 ]; then PKGS+=("$pkg"); fi
done
for aar in "${ALL_AARS[@]}"; do
  case " ${MAIN_AARS[*]} " in *" $aar "*) continue;; esac
  add_classes "$(unpack "$aar")" "$OUT/test-classes"
done

A_ARGS=(); [ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS")
EXTRA=(); [ ${#PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$GEN" "${EXTRA[@]}" --output-text-symbols "$OUT" -F "$APK"

cfg="$OUT/test-classes/com/android/tools"; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(( ${#S_ARGS[@]} / 2 )) res dirs, R for $APP_PKG + ${#PKGS[@]} library packages -> $APK"
