#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes where javac and the tests
# find them, and makes R and the resources apk that Robolectric reads, with Debian's aapt.
set -euo pipefail
framework=$1
out=target
rm -rf $out/aar/x
mkdir -p $out/aar/x $out/classes $out/test-classes $out/generated-sources/r
res=(-S src/main/res)
packages=()

unpack() { # AAR, classes dir
  local dir=$out/aar/x/$(basename "$1" .aar) jar
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*'; fi
  done
  [ "$2" = $out/classes ] || return 0
  local package
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # The R of androidx.recyclerview is committed with the sources.
  [ "$package" = androidx.recyclerview ] || packages+=("$package")
  [ -d "$dir/res" ] || return 0
  # aapt v1 does not read three forms that newer AARs use.
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
    -e 's|<attr format="[^"]*" \(name="android:\)|<attr \1|g' {} +
  find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  res+=(-S "$dir/res")
}

# The first -S wins: the app's resources, then material's, then appcompat's, then the others.
for aar in $out/aar/main/material-*.aar $out/aar/main/appcompat-[0-9]*.aar; do unpack "$aar" $out/classes; done
for aar in $out/aar/main/*.aar; do
  case "$aar" in */material-*|*/appcompat-[0-9]*) ;; *) unpack "$aar" $out/classes;; esac
done
for aar in $out/aar/test/*.aar; do unpack "$aar" $out/test-classes; done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  -J $out/generated-sources/r --extra-packages "$extra" -F $out/resources.ap_
