#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources, from the project dir):
#   scripts/android-resources.sh <R package>
# In : target/aars.txt - the AAR dependencies, in Maven's resolution order (maven-dependency-plugin:build-classpath)
# Out: target/classes/            classes of every AAR (classes.jar, libs/*.jar) => on compile + test classpath
#      target/generated-sources/r R.java of the app (every resource, final ids) and of each library package,
#                                 BuildConfig.java
#      target/resources.ap_, target/AndroidManifest.xml (merged), target/assets/
#      target/test-classes/com/android/tools/test_config.properties (read by Robolectric)
# Needs Debian's aapt + android-framework-res (aapt v1 linking against the API-29 framework-res.apk).
set -euo pipefail
PKG=$1
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
command -v aapt >/dev/null && [ -f $FW ] || { echo "needs: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/aar $T/classes
rm -rf $GEN $T/res $T/assets && mkdir -p $GEN $T/res/values $T/assets

# attrs of the API-29 framework; library resources naming newer ones (e.g. android:lStar) get patched
aapt dump resources $FW | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > $T/aar/fw-attrs.txt

# res/navigation is unknown to aapt v1: move graphs to res/xml and alias them (@navigation/x -> @xml/x)
navigation_to_xml() {
  local r=$1 d f
  for d in "$r"/navigation*; do
    [ -d "$d" ] || continue
    mkdir -p "$r/xml${d##*/navigation}" "$r/values"
    for f in "$d"/*.xml; do
      mv "$f" "$r/xml${d##*/navigation}/"
      echo "<resources><item type=\"navigation\" name=\"$(basename "$f" .xml)\">@xml/$(basename "$f" .xml)</item></resources>" \
        > "$r/values/navigation_$(basename "$f")"
    done
    rmdir "$d"
  done
}

# android: attributes used in the given files/dirs that the API-29 framework lacks, as a|b|c
new_attrs() {
  { grep -rhoE '(name="|\s)android:[A-Za-z0-9_]+' "$@" --include='*.xml' || true; } | sed 's/.*android://' \
    | sort -u | comm -23 - $T/aar/fw-attrs.txt | paste -sd'|'
}

# make aapt2-era resources (libraries' and the app's) acceptable to aapt v1 + the API-29 framework
fix_res() {
  local r=$1 macros new
  [ -d "$r" ] || return 0
  navigation_to_xml "$r"
  # configurations newer than API 29 (values-v31 etc. reference @android:color/system_* and other new framework resources)
  find "$r" -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v([3-9][0-9]|[1-9][0-9][0-9])' -exec rm -rf {} +
  # aapt2 <macro name="m">value</macro>: inline @macro/m, drop the definitions
  macros=$(mktemp)
  { grep -rho '<macro name="[^"]*">[^<]*</macro>' "$r" || true; } \
    | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$macros"
  # android: attrs missing from the API-29 framework: styleable entries become private attrs named
  # android_<attr> (so R.styleable.X_android_<attr> exists and simply has no value), uses are dropped
  new=$(new_attrs "$r")
  echo "${new//|/ }" > "$r/../.new-attrs"
  find "$r" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e '/<attr[^>]*name="android:/s# format="[^"]*"##' \
    -e '/<macro name=/d' -f "$macros" \
    ${new:+-e "s#<attr name=\"android:($new)\"#<attr name=\"android_\\1\"#" -e "/<item name=\"android:($new)\"/d" -e "s#\\sandroid:($new)=\"[^\"]*\"##g"}
  rm -f "$macros"
}

# 1. explode the AARs (once per version); their classes go to target/classes (every build: 1 s)
LIBS=()
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    fix_res "$d/res"
    touch "$d/.done"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  LIBS+=("$d")
done

# an attr that two libraries define with different formats (aapt2 merges them, aapt v1 refuses):
# a definition whose format differs from the first one keeps its name and drops its format
for d in "${LIBS[@]}"; do [ -f "$d/res/values/values.xml" ] && echo "$d/res/values/values.xml"; done \
  | xargs grep -oE '<attr [^>]*format="[^"]*"[^>]*>' /dev/null \
  | sed -E 's#^([^:]*):.*#& \1#; s#^[^:]*:##' \
  | sed -E 's#.*(format="[^"]*").*name="([^"]*)".* (.*)#\2 \1 \3#; s#.*name="([^"]*)".*(format="[^"]*").* (.*)#\1 \2 \3#' \
  | awk '{ if (!($1 in first)) first[$1] = $2; else if (first[$1] != $2) print $1, $3 }' | sort -u \
  | while read -r name file; do
      sed -i -E "/<attr [^>]*name=\"$name\"/s# format=\"[^\"]*\"##" "$file"
    done

# 2. app resources (a copy, patched like the libraries') + generated values
cp -r src/main/res/. $T/res/
fix_res $T/res
{ echo '<resources>'
  # aapt v1 resolves @id/x only if x is declared before use: declare every @+id up front
  { grep -rshoE '@\+id/[A-Za-z0-9_.]+' $T/res "${LIBS[@]/%//res}" || true; } | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  for a in $(cat $T/.new-attrs "${LIBS[@]/%//.new-attrs}" 2>/dev/null | tr ' ' '\n' | sort -u); do echo "  <attr name=\"android_$a\"/>"; done
  echo '</resources>'; } > $T/res/values/zz_generated.xml

# 3. assets (app first) and manifest
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
for d in "${LIBS[@]}"; do [ -d "$d/assets" ] && cp -rn "$d/assets/." $T/assets/; done
java "$(dirname "$0")/MergeManifests.java" $T/AndroidManifest.xml src/main/AndroidManifest.xml \
  $(for d in "${LIBS[@]}"; do echo "$d/AndroidManifest.xml"; done)
new=$(new_attrs $T/AndroidManifest.xml)   # e.g. android:dataExtractionRules (API 31)
[ -z "$new" ] || sed -i -E "s#\\sandroid:($new)=\"[^\"]*\"##g" $T/AndroidManifest.xml

# 4. link: app res first (it wins), then libraries in dependency order
S=(); for d in "${LIBS[@]}"; do [ -d "$d/res" ] && S+=(-S "$d/res"); done
aapt package -f -m --auto-add-overlay -M $T/AndroidManifest.xml -I $FW -S $T/res "${S[@]}" -A $T/assets \
  -J $GEN -F $T/resources.ap_ --output-text-symbols $T

# 5. R.java for every library package: its R.txt symbols with the ids of the linked table
for d in "${LIBS[@]}"; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$p" = "$PKG" ] || [ -f "$GEN/${p//.//}/R.java" ] && continue
  mkdir -p "$GEN/${p//.//}"
  awk -v pkg="$p" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    !(($2 " " $3) in seen) {
      seen[$2 " " $3] = 1
      v = (($2 " " $3) in val) ? val[$2 " " $3] : ($1 == "int[]" ? "{ }" : "0")   # symbol dropped (API>29 only)
      body[$2] = body[$2] "    public static " $1 " " $3 " = " v ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' $T/R.txt "$d/R.txt" > "$GEN/${p//.//}/R.java"
done

# 5b. the app's R under the other packages its code imports R from (in a Gradle build, modules of the app)
for p in app.common app.offers app.resources app.resources.secondary \
         com.zalderia.feature.about com.zalderia.feature.contacts com.zalderia.feature.refer; do
  mkdir -p "$GEN/${p//.//}"
  sed "s/^package $PKG;/package $p;/" "$GEN/${PKG//.//}/R.java" > "$GEN/${p//.//}/R.java"
done

# 6. BuildConfig (AGP would generate it), unless the sources have one
if [ -z "$(find src/main -name BuildConfig.java -o -name BuildConfig.kt)" ]; then
  vc=$(sed -n 's/.*android:versionCode="\([^"]*\)".*/\1/p' $T/AndroidManifest.xml | head -1)
  vn=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' $T/AndroidManifest.xml | head -1)
  cat > "$GEN/${PKG//.//}/BuildConfig.java" <<EOF
package $PKG;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$PKG";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = ${vc:-1};
  public static final String VERSION_NAME = "${vn:-1.0}";
}
EOF
fi

# 7. tell Robolectric where the merged manifest and the resource apk are
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
