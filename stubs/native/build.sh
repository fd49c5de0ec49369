#!/bin/bash
# Builds the engine stand-in's native library (JNI functions of the first commit's `native` classes,
# e.g. ui.data.blockmodel.blockmodeli and ui.data.pblockops.pblockopsi) from the C files beside this script.
# Usage: build.sh JAVA_HOME OUTDIR
set -e
JH=$1; OUT=$2; DIR=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$OUT"
SRCS=$(ls "$DIR"/*.c 2>/dev/null || true)
[ -z "$SRCS" ] && exit 0
gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" -o "$OUT/libuistubs.so" $SRCS
