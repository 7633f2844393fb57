#!/usr/bin/env bash
# Recomputes staged-sources.txt: starts from an empty list, compiles, and adds every source that the
# compilers (kotlinc, then javac) report an error in, until the build compiles. Run from the checkout.
set -uo pipefail
cd "$(dirname "$0")/.."
: > staged-sources.txt
mkdir -p target
for i in $(seq 1 40); do
  if mvn -B -o compile > target/stage.log 2>&1; then
    echo "compiles; $(grep -c . staged-sources.txt) sources staged"
    exit 0
  fi
  new=$(grep -oE '^\[ERROR\] [^ :]*/target/src-main/[^:]+\.(kt|java)' target/stage.log \
    | sed -E 's#^\[ERROR\] ##' | sort -u | xargs -r readlink -f | sed "s#^$PWD/##" | sort -u)
  if [ -z "$new" ]; then
    echo "the build fails outside the sources:"; grep -E '^\[ERROR\]' target/stage.log | head -20
    exit 1
  fi
  echo "pass $i: $(echo "$new" | wc -l) more staged"
  { cat staged-sources.txt; echo "$new"; } | grep -v '^$' | sort -u > target/staged.tmp
  mv target/staged.tmp staged-sources.txt
done
exit 1
