#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml); can also be run by hand.
# Usage: android-res.sh <target-dir> <manifest> <app-res-dir> <framework-res.apk> <classpath> [<jetifier-classpath>]
#  0. AARs whose classes still name android.support.* (not androidx/material ones) are jetified first
#  1. unzips every *.aar on <classpath> into <target>/aar/<name>/
#  2. puts each AAR's classes.jar (and libs/*.jar) into <target>/classes, so javac/kotlinc/surefire see it
#  3. runs aapt over the app res + every AAR res -> R.java for the app and every library package,
#     and <target>/android/resources.ap_ (binary resources for Robolectric)
#  4. compiles those R.java files into <target>/classes
set -euo pipefail
target=$1 manifest=$2 app_res=$3 framework=$4 classpath=$5 jetifier_cp=${6:-}

aar_dir=$target/aar
gen_dir=$target/generated-sources/r
out_dir=$target/android
# target/classes is wiped too: kotlinc and javac see it on their classpath, so stale classes from an
# earlier build (deleted sources, another Kotlin version) would otherwise leak in
jet_dir=$target/jetified
rm -rf "$aar_dir" "$gen_dir" "$out_dir" "$target/classes" "$jet_dir"
mkdir -p "$aar_dir" "$gen_dir" "$out_dir" "$target/classes" "$jet_dir"

res_args=(-S "$app_res")   # first -S wins on conflicts: app, then libraries in classpath order
asset_args=()
app_assets=$(dirname "$manifest")/assets
[[ -d $app_assets ]] && asset_args+=(-A "$app_assets")
packages=(com.elririx.view)   # the view library shares the app's resources and ids
IFS=: read -r -a entries <<< "$classpath"

# Pre-AndroidX AARs (e.g. SmartRefreshLayout 2.x) name android.support.* classes: rewrite them with Jetifier,
# as AGP does under android.enableJetifier=true. androidx/material AARs are skipped: androidx.core keeps a few
# android.support.v4 AIDL classes of its own.
jetify_args=()
for i in "${!entries[@]}"; do
  f=${entries[$i]}
  [[ $f == *.aar && $f != */androidx/* && $f != */com/google/android/* ]] || continue
  unzip -p "$f" classes.jar > "$jet_dir/classes.jar" 2>/dev/null || continue
  if [[ $(unzip -p "$jet_dir/classes.jar" | grep -ac 'android/support/' || true) != 0 ]]; then
    jetify_args+=("$f" "$jet_dir/$(basename "$f")")
    entries[$i]=$jet_dir/$(basename "$f")
  fi
done
rm -f "$jet_dir/classes.jar"
if (( ${#jetify_args[@]} )); then
  if [[ -z $jetifier_cp ]]; then
    echo "android-res: these AARs use android.support.* and need Jetifier (no classpath given): ${jetify_args[*]}" >&2
    exit 1
  fi
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$jetifier_cp" "$(dirname "$0")/Jetify.java" "${jetify_args[@]}"
fi

for f in "${entries[@]}"; do
  [[ $f == *.aar ]] || continue
  d=$aar_dir/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [[ -f $jar ]]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
  [[ -d $d/assets ]] && asset_args+=(-A "$d/assets")
  if [[ -d $d/res ]]; then
    # aapt2-only syntax that aapt 1 rejects: <id name=".."/>, a format on an android: attr reference,
    # and @id/x used before the @+id/x that defines it (forward reference in the same layout)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  # a library R class (all ids, same values as the app's) for every AAR that has resources or an R.txt
  if [[ -d $d/res || -s $d/R.txt ]]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [[ -n $pkg ]] && packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors ${AAPT_EXTRA:-} \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" -I "$framework" \
  --extra-packages "$extra" \
  -J "$gen_dir" -F "$out_dir/resources.ap_"
cp "$manifest" "$out_dir/AndroidManifest.xml"

# Compile the R classes here, straight into target/classes: kotlinc, kapt and javac then read them as
# classes instead of parsing ~20 large R.java files each (the javadoc in them is stripped first).
find "$gen_dir" -name R.java -exec sed -i '/^ *\/\*\*/,/\*\//d' {} +
"${JAVA_HOME:+$JAVA_HOME/bin/}javac" -nowarn -encoding UTF-8 -d "$target/classes" $(find "$gen_dir" -name R.java)
echo "android-res: $(( ${#res_args[@]} / 2 )) res dirs, R for ${#packages[@]} library packages -> $out_dir/resources.ap_"
