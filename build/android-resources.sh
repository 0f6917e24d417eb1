#!/usr/bin/env bash
# Android resources for the Maven build; exec-maven-plugin runs it from the project root after
# copy-dependencies has put the AARs in target/aars/<scope>/. Needs Debian's aapt, android-framework-res, unzip, perl.
# - unpacks each AAR's classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes);
# - mends the AARs' resources for aapt v1 (aapt2-only <id/>, android: attrs that framework-res (API 29) lacks);
# - runs aapt: target/resources.ap_ and the R classes of the libraries (the checked-in com.example.raon.R stays);
# - writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf "$T/aar" "$GEN"
# the app's classes from an earlier build would shadow changed sources in the Kotlin compile
rm -rf "$T/classes/com/example/raon"
mkdir -p "$T/aar" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([^:]*\):.*/\1/p' | sort -u > "$T/aar/framework-attrs.txt"

res=() pkgs=()
for aar in "$T"/aars/*/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  out=$T/classes; [[ $aar == */test/* ]] && out=$T/test-classes
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [[ -f $jar ]] && unzip -qo "$jar" -d "$out"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  case $pkg in ''|com.example.raon|androidx.viewpager|coil3.core) ;; *) pkgs+=("$pkg") ;; esac
  [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]] || continue
  find "$d/res" -name '*.xml' -print0 | ATTRS=$T/aar/framework-attrs.txt xargs -0 perl -0777 -pi -e '
    BEGIN { local $/ = "\n"; open my $f, "<", $ENV{ATTRS} or die; %a = map { chomp; ($_ => 1) } <$f>; }
    s{<id name=("[^"]*")\s*/>}{<item type="id" name=$1/>}g;
    s{\s*<item name="android:(\w+)"[^>]*>[^<]*</item>}{$a{$1} ? $& : ""}ge;
    s{\s*<attr name="android:(\w+)"[^>]*/>}{$a{$1} ? $& : ""}ge;
    s{\s+android:(\w+)="[^"]*"}{$a{$1} ? $& : ""}ge;'
  res+=(-S "$d/res")
done

assets=(); [[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$FW" -F "$T/resources.ap_" -J "$GEN" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
rm -f "$GEN/com/example/raon/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.example.raon
EOF
