#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aars: puts their classes on
# the class path, makes R for the app and the libraries with Debian's aapt, and tells Robolectric
# where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
for f in $t/aars/*.aar; do
	d=$t/aar/$(basename "$f" .aar)
	unzip -q -o "$f" -d "$d"
	case "$d" in
		*/monitor-*|*/espresso-idling-resource-*) out=$t/test-classes ;;
		*) out=$t/classes ;;
	esac
	if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$out"; fi
	if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
		# What aapt v1 rejects in these libraries: <id name=".."/>, a format on a redeclared
		# android: attr, and forward @id/ references in layouts.
		find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
			-e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
			-e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
			-e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
		find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
		res+=(-S "$d/res")
		pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
	fi
done
# copy-dependencies never deletes: a version left from an earlier build must not come back.
rm -rf $t/aars
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/app.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/app.ap_" \
	"$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
