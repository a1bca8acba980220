#!/bin/sh
# Compiles the app's Android resources with Debian's aapt (run by exec-maven-plugin in the
# generate-sources phase, from the project root, after build/prepare.sh):
#  1. copies the res/ folder of every library AAR in target/aars into target/res-libs, mended
#     where aapt 1 (API 29 framework) cannot read it: <macro> inlined, <id> tags as <item type="id">,
#     fraction dimens, attributes of newer platforms (android:lStar) and -v31+ folders dropped,
#     ids used before their @+id declared, and exoplayer-ui's enum attrs that media3-ui declares too;
#  2. writes public.xml from build/resource-ids.txt, so that the ids that the code's holders name
#     keep their values (layouts and menus only where such a file exists);
#  3. runs aapt over src/main/res (first, it wins) and the libraries' res/ folders: the resource
#     package target/res/resources.ap_, R.java for com.fendavo (all resources) and R.txt;
#  4. writes R.java for every other package that reads its own R: each library AAR (its own R.txt
#     names) and the packages listed in build/r-symbols/ (names given there), with the ids of the
#     merged table, into target/generated-sources/r;
#     the libraries' assets/ and src/main/assets (Compose resources under composeResources/) go
#     into the package as assets;
#  5. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FW" ]; then
  echo "build/resources.sh: Debian's aapt and android-framework-res are needed:" >&2
  echo "  apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
LIBS=$T/res-libs
GEN=$T/generated-sources/r
OUT=$T/res
rm -rf "$LIBS" "$GEN" "$OUT"
mkdir -p "$LIBS" "$GEN" "$OUT/app"

# 1. library res/ folders
S=""
PKGS=""
for a in $T/aars/*.aar; do
  name=$(basename "$a" .aar)
  d=$LIBS/$name
  mkdir -p "$d"
  (cd "$d" && jar xf "$OLDPWD/$a" res R.txt AndroidManifest.xml 2>/dev/null || true)
  if [ ! -d "$d/res" ] || [ ! -s "$d/R.txt" ]; then rm -rf "$d"; continue; fi
  dst=$d/res
  for q in "$dst"/*-v3[1-9]* "$dst"/*-v[4-9][0-9]*; do [ -d "$q" ] && rm -rf "$q"; done
  for f in "$dst"/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s\|@macro/\1"\|\2"\|g;s\|@macro/\1<\|\2<\|g|p' "$f" >> "$d/macros.sed"
    sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[a-z|]*" name="android:|<attr name="android:|g' -e '/<macro /d' \
      -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' "$f"
  done
  if [ -s "$d/macros.sed" ]; then find "$dst" -name '*.xml' -exec sed -i -f "$d/macros.sed" {} +; fi
  grep -rl 'android:lStar' "$dst" | xargs -r sed -i -e '/<attr name="android:lStar"\/>/d' -e 's| android:lStar="[^"]*"||g'
  case $name in exoplayer-ui-*)
    awk '/^ *<attr [^\/]*>$/{skip=1} skip&&/<\/attr>/{skip=0; next} !skip' "$dst/values/values.xml" > "$d/v.tmp"
    mv "$d/v.tmp" "$dst/values/values.xml";;
  esac
  ids=$(cat "$dst"/layout*/*.xml 2>/dev/null | grep -o '@+id/[A-Za-z0-9_]*' | sed 's|@+id/||' | sort -u)
  if [ -n "$ids" ]; then
    mkdir -p "$dst/values"
    { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$dst/values/layout-ids.xml"
  fi
  S="$S -S $dst"
  PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1):$d/R.txt"
done

# 2. the app's res/ with public.xml
cp -r src/main/res "$OUT/app/res"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -v '^#' build/resource-ids.txt | while read -r type name id; do
    case $type in
      layout|menu)
        [ -f "$OUT/app/res/$type/$name.xml" ] || ls $LIBS/*/res/$type/$name.xml >/dev/null 2>&1 || continue;;
    esac
    echo "    <public type=\"$type\" name=\"$name\" id=\"$id\"/>"
  done
  echo '</resources>'
} > "$OUT/app/res/values/public.xml"

# 3. aapt (assets: the libraries' assets/ and src/main/assets over them, in one folder)
mkdir -p "$OUT/assets"
for a in $T/aars/*.aar; do (cd "$OUT" && jar xf "$OLDPWD/$a" assets 2>/dev/null || true); done
[ -d src/main/assets ] && cp -r src/main/assets/. "$OUT/assets/"
ASSETS="-A $OUT/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S "$OUT/app/res" $S $ASSETS \
  -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 || {
  grep -v 'nothing matches overlay' "$OUT/aapt.log" >&2; echo "build/resources.sh: aapt failed" >&2; exit 1; }
grep -v 'nothing matches overlay' "$OUT/aapt.log" >&2 || true
cp src/main/AndroidManifest.xml "$OUT/AndroidManifest.xml"

# 4. R for the other packages, from the merged R.txt
write_r() { # write_r <package> <names file: lines "int type name ..." or "type name">
  dir=$GEN/$(echo "$1" | tr . /)
  mkdir -p "$dir"
  awk -v pkg="$1" '
    FNR == NR { key = $2 " " $3; line[key] = $0; if ($2 == "styleable") { n = split($3, p, "_"); sty[$3] = 1 } ; next }
    { if ($1 == "int" || $1 == "int[]") { t = $2; nm = $3 } else { t = $1; nm = $2 }
      want[t " " nm] = 1 }
    END {
      for (k in line) { split(k, kk, " ")
        if (kk[1] == "styleable") { base = kk[2]; sub(/_.*/, "", base)
          if (("styleable " kk[2]) in want || ("styleable " base) in want) keep[k] = k }
        else if (k in want) keep[k] = k }
      # an android: attribute that the API 29 framework lacks (android:lStar) takes the index of
      # the library attribute of the same name
      for (k in want) if (!(k in keep) && k ~ /^styleable .*_android_/) {
        alt = k; sub(/_android_/, "_", alt); if (alt in line) keep[k] = alt }
      print "/* Generated by build/resources.sh from the merged resource table. */"
      print "package " pkg ";"
      print ""
      print "public final class R {"
      ntypes = split("anim animator array attr bool color dimen drawable font id integer interpolator layout menu mipmap plurals raw string style styleable xml", types, " ")
      for (i = 1; i <= ntypes; i++) {
        t = types[i]; body = ""
        for (k in keep) { split(k, kk, " "); if (kk[1] != t) continue
          split(line[keep[k]], f, " ")
          v = line[keep[k]]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
          if (f[1] == "int[]") body = body "    public static final int[] " kk[2] " = " v ";\n"
          else body = body "    public static final int " kk[2] " = " v ";\n" }
        if (body != "") printf "  public static final class %s {\n%s  }\n", t, body
      }
      print "}"
    }' "$OUT/R.txt" "$2" > "$dir/R.java"
}
for p in $PKGS; do
  pkg=${p%%:*}
  [ "$pkg" = com.fendavo ] || write_r "$pkg" "${p#*:}"
done
for f in build/r-symbols/*.txt; do
  [ -f "$f" ] && write_r "$(basename "$f" .txt)" "$f"
done

# 5. Robolectric's test config
mkdir -p $T/test-classes/com/android/tools
{
  echo "android_merged_manifest=$(pwd)/$OUT/AndroidManifest.xml"
  echo "android_merged_resources=$(pwd)/$OUT/app/res"
  echo "android_merged_assets=$(pwd)/$OUT/assets"
  echo "android_resource_apk=$(pwd)/$OUT/resources.ap_"
  echo "android_custom_package=com.fendavo"
} > $T/test-classes/com/android/tools/test_config.properties
