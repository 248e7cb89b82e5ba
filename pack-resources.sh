#!/bin/sh
# Packs the manifest and src/main/res into target/app.apk under R.java's ids, linked against android-all ($1).
set -e
mkdir -p target/ids/values
awk 'BEGIN { print "<resources>" }
    /static final class/ { type = $5 }
    /int / { name = $4; if (type == "style") gsub("_", ".", name)
        print "<public type=\"" type "\" name=\"" name "\" id=\"" substr($6, 1, 10) "\"/>" }
    END { print "</resources>" }' src/main/java/com/zenvovik/app/R.java > target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/ids -S src/main/res --auto-add-overlay -I "$1" -F target/app.apk
