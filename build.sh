#!/bin/sh
set -e
npm ci
rm -rf target
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
cd target; mkdir res gen classes
M=../src/main C=../node_modules/@capacitor/android/capacitor/src/main
awk '/class/{t=$5} / int /{n=$4; if(t=="style")gsub("_",".",n); print "com.calrarex.workshop:"t"/"n" = "substr($6,1,10)}' $M/java/com/calrarex/workshop/R.java > ids
P=com.getcapacitor.android
for a in deps/*.aar; do
  d=$a.x; unzip -q $a -d $d; unzip -qod classes $d/classes.jar
  [ -d $d/res ] && aapt2 compile --dir $d/res -o res/${a#deps/}.zip
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o res/cap.zip
aapt2 compile --dir $M/res -o res/app.zip
aapt2 link -o app.apk -I deps/android-all-*.jar --manifest $M/AndroidManifest.xml res/* -A $M/assets -A $C/assets --java gen --custom-package com.getcapacitor.android --extra-packages $P --stable-ids ids
javac -d classes -cp "classes:deps/*" $(find $C/java gen -name '*.java')
cd .. && mvn test
