#!/usr/bin/env bash
# The Android part of the build, run by Maven in generate-sources (see pom.xml):
# the build's sources, the AARs' classes and resources, R and the resource apk made by Debian's aapt,
# the synthetic view properties of the layouts, and Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
flavor=${2:-prod}
t="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

python3 "$base/tools/sources.py" "$base"

res_args=()
packages=()
for aar in "$t"/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 reads neither aapt2-only syntax nor resources newer than the API 29 framework
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|4[0-9]\)$' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")[^>]* format="[^"]*"#\1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item type="dimen" format="fraction" name="\1">\2%</item>#g' {} +
      find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  fi
  (cd "$t/classes" && { [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" || true; }
   for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" || true; done)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg:$dir/R.txt")
done

stamp="$t/resources.stamp"
newest=$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$t/aar" -newer "$stamp" -print -quit 2>/dev/null || echo new)
if [ ! -f "$stamp" ] || [ -n "$newest" ]; then
  rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
  aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" -I "$framework" -J "$t/generated-sources/r" --output-text-symbols "$t" -F "$t/resources.ap_"
  # One R per library package, holding the library's own symbols with the app's final ids (as AGP does).
  for entry in "${packages[@]}"; do
    pkg="${entry%%:*}"; rtxt="${entry#*:}"
    [ "$pkg" = "com.octo.learnerapp" ] && continue
    out="$t/generated-sources/r/${pkg//.//}"; mkdir -p "$out"
    awk -v pkg="$pkg" 'NR==FNR { v[$2" "$3]=$0; next }
      FNR==1 { print "package " pkg ";\npublic final class R {"; }
      { key=$2" "$3; if (!(key in seen)) { seen[key]=1; types[$2]=types[$2] "\n" (key in v ? v[key] : ($1=="int[]" ? $1" "$2" "$3" { }" : $1" "$2" "$3" 0")) } }
      END { for (ty in types) { print "public static final class " ty " {"; n=split(types[ty], lines, "\n");
              for (i=2;i<=n;i++) { split(lines[i], f, " "); val=""; for (k=4;k<=length(f);k++) { val=val (k>4?" ":"") f[k] }
                if (f[1]=="int[]") { sub(/^\{ */,"{",val); print "  public static final int[] " f[3] " = " val ";" }
                else print "  public static final int " f[3] " = " val ";" }
              print "}" } print "}" }' "$t/R.txt" "$rtxt" > "$out/R.java"
  done
  rm -rf "$t/generated-sources/synthetic"
  python3 "$base/tools/synthetic.py" "$base/src/main/res" "$t/generated-sources/synthetic" com.octo.learnerapp
  touch "$stamp"
fi

mkdir -p "$t/generated-sources/r/com/octo/learnerapp"
cat > "$t/generated-sources/r/com/octo/learnerapp/BuildConfig.java" <<JAVA
package com.octo.learnerapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.octo.learnerapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "$flavor";
  public static final int VERSION_CODE = 156;
  public static final String VERSION_NAME = "0.7.11-prod";
}
JAVA

# made by the data binding compiler for an app whose layouts declare no binding adapters
mkdir -p "$t/generated-sources/r/androidx/databinding"
cat > "$t/generated-sources/r/androidx/databinding/DataBindingComponent.java" <<JAVA
package androidx.databinding;

public interface DataBindingComponent {
}
JAVA

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.octo.learnerapp
PROPS
