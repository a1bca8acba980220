#!/bin/sh
# Prepares what the compilers need beside Maven's class path (run by exec-maven-plugin in the
# initialize phase, from the project root):
#  1. the Compose and Parcelize compiler plugins, rewritten from their embeddable form for the
#     plain compiler that kotlin-maven-plugin runs (jarjar: org.jetbrains.kotlin.com.intellij.** -> com.intellij.@1);
#  2. the classes of every AAR (classes.jar and libs/*.jar), unpacked once into target/aar-classes
#     (test-only ones, androidx.test, into target/test-aar-classes) and copied into target/classes and
#     target/test-classes at the start of each build. Each AAR's *.kotlin_module file is
#     renamed after the AAR, so that two AARs' module files do not hide each other.
set -e
T=target
tools=$T/tools
if [ ! -f "$tools/compose-plugin.jar" ] || [ ! -f "$tools/parcelize-plugin.jar" ]; then
  echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$tools/rules.txt"
  cp="$tools/jarjar.jar:$tools/asm.jar:$tools/asm-commons.jar:$tools/asm-tree.jar:$tools/asm-analysis.jar"
  java -cp "$cp" org.pantsbuild.jarjar.Main process "$tools/rules.txt" "$tools/kotlin-compose-compiler-plugin-embeddable.jar" "$tools/compose-plugin.jar"
  java -cp "$cp" org.pantsbuild.jarjar.Main process "$tools/rules.txt" "$tools/kotlin-parcelize-compiler.jar" "$tools/parcelize-plugin.jar"
fi
extract() { # extract <aar> <classes-dir>
  name=$(basename "$1" .aar)
  x=$T/aar-tmp/$name
  rm -rf "$x"; mkdir -p "$x" "$2"
  (cd "$x" && jar xf "$OLDPWD/$1" classes.jar libs 2>/dev/null || true)
  for j in "$x/classes.jar" "$x"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$2" && jar xf "$OLDPWD/$j")
    for m in "$2"/META-INF/*.kotlin_module; do
      [ -f "$m" ] || continue
      case "$(basename "$m")" in aar__*) ;; *) mv "$m" "$2/META-INF/aar__${name}__$(basename "$m")" ;; esac
    done
  done
  rm -rf "$x"
}
ls $T/aars $T/test-aars > $T/aars.list
if ! cmp -s $T/aars.list $T/aars.done; then
  rm -rf $T/aar-classes $T/test-aar-classes
  for a in $T/aars/*.aar; do extract "$a" $T/aar-classes; done
  for a in $T/test-aars/*.aar; do
    [ -f "$T/aars/$(basename "$a")" ] || extract "$a" $T/test-aar-classes
  done
  rm -f $T/aar-classes/module-info.class $T/aar-classes/META-INF/MANIFEST.MF $T/aar-classes/META-INF/*.SF $T/aar-classes/META-INF/*.RSA $T/aar-classes/META-INF/*.DSA
  rm -rf $T/aar-classes/META-INF/versions $T/aar-tmp
  mv $T/aars.list $T/aars.done
fi
# Each build starts from the library classes alone, so that no class of an earlier build is left.
rm -rf $T/classes $T/test-classes
cp -r $T/aar-classes $T/classes
cp -r $T/test-aar-classes $T/test-classes
