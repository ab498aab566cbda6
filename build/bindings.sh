#!/usr/bin/env bash
# ButterKnife step of the Maven build (process-resources, after the -proc:only pass): a binding that the
# sources already hold (a given *_ViewBinding.java) is built from the sources, so the generated copy goes.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
bk="$base/target/generated-sources/bk"
[ -d "$bk" ] || exit 0
cd "$bk"
find . -name '*_ViewBinding.java' | while read -r file; do
    if [ -f "$base/src/main/java/$file" ]; then
        rm "$file"
    fi
done
