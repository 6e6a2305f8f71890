#!/usr/bin/env bash
# Copies src/main/java into target/src-main, less the files that README.md lists as left out
# (the lines "- `path` reason" between the left-out markers; paths under src/main/java), and the
# stand-ins for outside libraries in stubs/android. Both compilers read only that copy: Kotlin
# reads every .java file of its source roots.
set -euo pipefail
BASEDIR=${BASEDIR:?} TARGET=${TARGET:?}
src=$BASEDIR/src/main/java out=$TARGET/src-main list=$TARGET/left-out.txt
mkdir -p "$TARGET"
sed -n '/<!-- left-out:start -->/,/<!-- left-out:end -->/p' "$BASEDIR/README.md" |
  sed -n 's/^- `\([^`]*\)`.*/\1/p' > "$list"
rm -rf "$out" && mkdir -p "$out"
(cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort |
  { grep -vxF -f "$list" || true; } | tar -cf - -T -) | tar -C "$out" -xf -
[ -d "$BASEDIR/stubs/android" ] && cp -r "$BASEDIR/stubs/android/." "$out/"
echo "filter-sources.sh: $(find "$out" -type f | wc -l) files in the build, $(grep -c . "$list" || true) left out"
