#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files (classes into target/classes, test ones into
# target/test-classes), then links src/main/res with the res/ of every unpacked AAR into R.java (target/generated-sources/r)
# and the resource apk target/app.apk, with Debian's aapt against its framework-res.apk.
# The AARs' res/ is first rewritten into the forms that this aapt reads (see BUILD-NOTES.md).
set -euo pipefail
target=$(cd "$1" && pwd); framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar-res
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
# The AARs are unpacked and rewritten once per set of AARs; later builds only link again.
if [ "$(ls -l "$target"/aar-files/*/ 2>&1)" != "$(cat "$work/done" 2>/dev/null)" ]; then
rm -rf "$work" "$target/aars"; mkdir -p "$work"
for kind in main test; do
  classes=$target/classes; [ $kind = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for file in "$target/aar-files/$kind"/*.aar; do
    dir=$target/aars/$kind/$(basename "$file" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$file")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
  done
done
for aar in "$target"/aars/main/*/; do
  [ -d "$aar/res" ] && cp -r "$aar/res" "$work/$(basename "$aar")"
done
find "$work" -maxdepth 2 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
# macros: their values replace every @macro/ reference
find "$work" -path '*/values*/*.xml' -print0 | xargs -0 perl -ne 'print "$1\t$2\n" while /<macro name="([^"]*)">([^<]*)</g' > "$work/macros.tsv"
find "$work" -name '*.xml' -print0 | xargs -0 grep -lZ '@macro/' | xargs -0 -r perl -pi -e '
  BEGIN { open my $f, "<", "'"$work"'/macros.tsv"; while (<$f>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
  s/\@macro\/([\w.]+)/$m{$1}/g'
# values: ids, fraction dimens, styleable attrs
find "$work" -path '*/values*/*.xml' -print0 | xargs -0 perl -0pi -e '
  s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<macro name="[^"]*">[^<]*<\/macro>//g;
  s/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
  s/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/g;
  s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{
    my ($o, $b, $c) = ($1, $2, $3); my %seen;
    $b =~ s/<attr format="[^"]*" (name="android:)/<attr $1/g;
    $b =~ s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;
    $b =~ s{(\s*<attr name="([^"]*)"[^>]*?(?:/>|>.*?</attr>))}{$seen{$2}++ ? "" : $1}gse;
    "$o$b$c" }gse;'
find "$work" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' -o -path '*/xml*/*.xml' \) -print0 \
  | xargs -0 -r perl -pi -e 's/\@id\//\@+id\//g'
ls -l "$target"/aar-files/*/ > "$work/done" 2>&1
fi
args=(); pkgs=()
for aar in "$target"/aars/main/*/; do
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  [ -d "$work/$(basename "$aar")" ] && args+=(-S "$work/$(basename "$aar")")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" -I "$framework" -J "$target/generated-sources/r" \
  --extra-packages "$extra" -F "$target/app.apk"
