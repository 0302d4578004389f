# Puts the AARs' classes on the class path; aapt makes R and the resource table.
set -e
for aar in ${1//:/ }; do unzip -qo $aar classes.jar -d target; unzip -qo target/classes.jar -d target/classes; done
aapt package -fm -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -J target -F target/app.ap_
javac -d target/classes target/com/mivalia/godeliverstore/R.java
