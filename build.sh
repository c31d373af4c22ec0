set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
mkdir -p target/gen
for a in target/dependency/*.aar; do
  unzip -p "$a" classes.jar > target/c.jar && unzip -qo target/c.jar -d target/classes
done
unzip -qo target/dependency/appcompat-v7-*.aar 'res/*' -d target/appcompat
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -S target/appcompat/res --auto-add-overlay \
  --extra-packages android.support.v7.appcompat -I /usr/share/android-framework-res/framework-res.apk \
  -J target/gen -F target/res.apk
javac -d target/classes $(find target/gen -name R.java)
jdk=$(readlink -f "$(which javac)" | sed 's|/bin/javac||')
g++ -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" src/main/cpp/native-lib.cpp -o target/libnative-lib.so
BATTERY_DIR=stubs/battery mvn -ntp test
