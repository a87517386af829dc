#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources). Inputs come from the environment:
#   BASEDIR, TARGET, FRAMEWORK_RES, GEN_DIR, OUT_DIR
# 1. unzips every AAR copied by maven-dependency-plugin into $TARGET/aar/{main,test}/<artifactId>/
# 2. puts classes.jar (+ libs/*.jar) of main AARs into $TARGET/classes, of test AARs into $TARGET/test-classes
# 3. runs aapt once: R.java for the app package and for every AAR package (--extra-packages; same
#    ids in all of them), and the compiled resource APK that Robolectric reads ($OUT_DIR/resources.ap_,
#    with the compiled manifest and src/main/assets inside)
set -euo pipefail

: "${BASEDIR:?}" "${TARGET:?}" "${FRAMEWORK_RES:?}" "${GEN_DIR:?}" "${OUT_DIR:?}"
AAPT="${AAPT:-aapt}"

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found; run scripts/install-android-tools.sh" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing; run scripts/install-android-tools.sh" >&2; exit 1; }

AAR_DIR="$TARGET/aar"
rm -rf "$AAR_DIR" "$GEN_DIR" "$OUT_DIR"
mkdir -p "$AAR_DIR" "$GEN_DIR" "$OUT_DIR" "$TARGET/classes" "$TARGET/test-classes"

extract_jar() { # $1 jar, $2 dest dir: classes and Kotlin module files (top-level functions), no other META-INF
  local rc=0
  unzip -qq -o "$1" -d "$2" -x 'META-INF/*' >/dev/null 2>&1 || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "android-res.sh: unzip $1 failed ($rc)" >&2; exit 1; }
  rc=0
  unzip -qq -o "$1" 'META-INF/*.kotlin_module' -d "$2" >/dev/null 2>&1 || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "android-res.sh: unzip $1 failed ($rc)" >&2; exit 1; }
}

res_dirs=()
packages=()
for kind in main test; do
  src="$TARGET/aar-files/$kind"
  [ -d "$src" ] || continue
  dest_classes="$TARGET/classes"; [ "$kind" = test ] && dest_classes="$TARGET/test-classes"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d="$AAR_DIR/$kind/$name"
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && extract_jar "$d/classes.jar" "$dest_classes"
    for lib in "$d"/libs/*.jar; do [ -e "$lib" ] && extract_jar "$lib" "$dest_classes"; done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt (v1) does not understand two things newer AARs contain (aapt2 does):
      #  - <id name="x"/> in values: rewrite to <item type="id" name="x"/>
      #  - a format on a reused android: attr inside declare-styleable
      #    (<attr format="float" name="android:alpha"/>): drop the format
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
      res_dirs+=("$d/res")
    fi
  done
done

# -S order = precedence (first wins). App first, then libraries ordered so that a library comes
# before the libraries it depends on (material > appcompat > core ...): ORDER lists the ones that matter.
ORDER="material appcompat appcompat-resources"
ordered=()
for o in $ORDER; do
  for r in "${res_dirs[@]}"; do [ "$(basename "$(dirname "$r")")" = "$o" ] && ordered+=("$r"); done
done
for r in "${res_dirs[@]}"; do
  skip=0; for o in $ORDER; do [ "$(basename "$(dirname "$r")")" = "$o" ] && skip=1; done
  [ $skip = 0 ] && ordered+=("$r")
done

# aapt (v1) rejects a forward reference (@id/x used above the @+id/x that declares it, as in
# material's layouts). Declare every @+id of the libraries and the app up front in a generated values file.
IDS_RES="$TARGET/aar/generated-ids/res"
mkdir -p "$IDS_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$BASEDIR/src/main/res" "${ordered[@]}" 2>/dev/null | sed 's#@+id/##' | sort -u |
    while read -r id; do echo "  <item type=\"id\" name=\"$id\"/>"; done
  echo '</resources>'
} > "$IDS_RES/values/ids.xml"
ordered+=("$IDS_RES")

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -1)
# APP_R_PACKAGES: the other packages the app's code imports an R from (the pom's <app.r.packages>)
extra=$(printf '%s\n' "${packages[@]}" ${APP_R_PACKAGES:-} | grep -vx "$app_pkg" | sort -u | paste -sd: -)

s_args=(-S "$BASEDIR/src/main/res")
for r in "${ordered[@]}"; do s_args+=(-S "$r"); done
a_args=()
[ -d "$BASEDIR/src/main/assets" ] && a_args=(-A "$BASEDIR/src/main/assets")

set -x
"$AAPT" package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${s_args[@]}" \
  "${a_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN_DIR" \
  -F "$OUT_DIR/resources.ap_"
{ set +x; } 2>/dev/null

cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT_DIR/AndroidManifest.xml"
echo "android-res.sh: $(find "$AAR_DIR"/main "$AAR_DIR"/test -mindepth 1 -maxdepth 1 -type d 2>/dev/null | wc -l) AARs," \
     "$(find "$GEN_DIR" -name R.java | wc -l) R.java files, $OUT_DIR/resources.ap_ $(stat -c %s "$OUT_DIR/resources.ap_") bytes"
