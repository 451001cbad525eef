#!/usr/bin/env python3
"""Finds the largest set of src/main/java files that compile together (with stubs/ and R) and writes
the others into pom.xml's compiler <excludes>. Run from the project's root after `mvn generate-sources`
(it reads target/classes for the libraries and target/generated-sources/r for R).
Files named in tools/excludes-always.txt stay out whatever happens (repeats of a class built elsewhere).
"""
import os, re, subprocess, sys, tempfile

root = os.getcwd()
build = os.path.join(root, "target")
cp_file = tempfile.mktemp()
subprocess.run(["mvn", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file,
                "-DincludeScope=compile"], check=True)
cp = [j for j in open(cp_file).read().strip().split(":") if j.endswith(".jar")] + [build + "/classes"]
lombok = next(j for j in cp if "/lombok/" in j)
src = os.path.join(root, "src/main/java")


def java_files(top):
    return sorted(os.path.join(d, f) for d, _, fs in os.walk(top) for f in fs if f.endswith(".java"))


files = [os.path.relpath(f, src) for f in java_files(src)]
always_path = os.path.join(root, "tools/excludes-always.txt")
always = set(open(always_path).read().split()) if os.path.exists(always_path) else set()
extra = java_files(os.path.join(root, "stubs")) + java_files(build + "/generated-sources/r")
current = [f for f in files if f not in always]
out = tempfile.mkdtemp()
while True:
    args = tempfile.mktemp()
    open(args, "w").write("\n".join([os.path.join(src, f) for f in current] + extra))
    r = subprocess.run(["javac", "-d", out, "-cp", ":".join(cp), "-processorpath", lombok, "-sourcepath", "",
                        "-implicit:none", "-encoding", "UTF-8", "-nowarn", "-Xlint:none", "-Xmaxerrs", "1000000",
                        "-XDshould-stop.ifError=FLOW", "--release", "17", "@" + args],
                       capture_output=True, text=True)
    bad = {os.path.relpath(m.group(1), src) for m in re.finditer(r"^(\S+\.java):\d+: error:", r.stderr, re.M)
           if m.group(1).startswith(src + "/")}
    print(f"{len(current)} files, {len(bad)} with errors", file=sys.stderr)
    if not bad:
        if r.returncode:
            sys.exit("errors outside src/main/java (stubs/ or R):\n" + r.stderr[:3000])
        break
    current = [f for f in current if f not in bad]

excluded = sorted(set(files) - set(current))
pom = open("pom.xml").read()
body = "".join(f"            <exclude>{e}</exclude>\n" for e in excluded)
pom = re.sub(r"(          <excludes>\n)(.*?)(          </excludes>)", lambda m: m.group(1) + body + m.group(3),
             pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"in the build: {len(current)}, excluded: {len(excluded)}", file=sys.stderr)
