#!/bin/sh
# Run by exec-maven-plugin in generate-sources (cwd = project basedir).
# Input : target/aar-files/*.aar       runtime-scope aars (maven-dependency-plugin copy-dependencies)
#         target/aar-files-test/*.aar  test-only aars (androidx.test monitor etc., from robolectric)
# Output: target/classes/                  classes.jar of every runtime aar (so javac + surefire see them)
#         target/test-classes/             classes.jar of every test-only aar
#         target/generated-sources/r/      R.java for the app package + each library package with resources
#         target/resources.ap_             compiled resources + binary manifest (Robolectric binary resources)
set -eu
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
T=target
rm -rf $T/aars $T/generated-sources/r
mkdir -p $T/aars $T/generated-sources/r $T/classes $T/test-classes

S=""      # "-S dir" per library with resources (app's own res goes first on the aapt command line)
PKGS=""   # their package names for --extra-packages
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt2 accepts <id name="x"/>, aapt (v1) needs <item type="id" name="x"/>
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    S="$S -S $d/res"
    PKGS="$PKGS${PKGS:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
for f in $T/aar-files-test/*.aar; do
  [ -f "$f" ] || continue
  unzip -q -o -j "$f" classes.jar -d $T/aars/test-tmp
  unzip -q -o $T/aars/test-tmp/classes.jar -d $T/test-classes
  rm -rf $T/aars/test-tmp
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I $FRAMEWORK_RES \
  -S src/main/res $S \
  --custom-package com.vs.appnewsmarket \
  --extra-packages "$PKGS" \
  -J $T/generated-sources/r \
  -F $T/resources.ap_
