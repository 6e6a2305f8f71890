#!/usr/bin/env bash
# Builds the stand-in native-lib (stubs/native-lib/native-lib.c) for the host JVM:
# OUT_DIR/libnative-lib.so, found by the JVM through -Djava.library.path=OUT_DIR.
# Usage: tools/standin-native.sh JAVA_HOME OUT_DIR
set -euo pipefail
java_home=${1:?JAVA_HOME} out=${2:?OUT_DIR}
src=$(dirname "$0")/../stubs/native-lib/native-lib.c
mkdir -p "$out"
if [ "$out/libnative-lib.so" -nt "$src" ]; then echo "standin-native: $out/libnative-lib.so is up to date"; exit 0; fi
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" -o "$out/libnative-lib.so" "$src"
echo "standin-native: wrote $out/libnative-lib.so"
