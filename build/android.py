#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

Usage: android.py <target dir>     (run from the project directory)

1. Unpacks each AAR that maven-dependency-plugin copied to <target>/aars: its classes.jar into
   <target>/classes (androidx.test:monitor into <target>/test-classes), its res/ into
   <target>/aars/<name>/res with the three rewrites Debian's aapt (v1) needs. SmartRefreshLayout's
   classes still name android.support.* and are relocated to androidx here (what Jetifier does).
2. Runs aapt: R classes for the app, com.jalbevex.library and every AAR package with resources into
   <target>/generated-sources/android, and the binary resources into <target>/resources.ap_.
3. Runs gen_bindings.py into <target>/generated-sources/android.
4. Writes <target>/test-classes/com/android/tools/test_config.properties for Robolectric.
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import gen_bindings  # noqa: E402

APP_PACKAGE = "com.jalbevex.smallears"
LIBRARY_PACKAGE = "com.jalbevex.library"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY = ("monitor-",)
RELOCATE_PREFIX = ("refresh-",)
# android.support names used by SmartRefreshLayout 2.1.0, classes before packages.
RELOCATIONS = [
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/view/animation/", "androidx/interpolator/view/animation/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/annotation/", "androidx/annotation/"),
]
RELOCATIONS += [(a.replace("/", "."), b.replace("/", ".")) for a, b in RELOCATIONS]
RELOCATIONS = [(a.encode(), b.encode()) for a, b in RELOCATIONS]


def relocate_class(data):
    """Rewrites android.support names in the constant pool of one class file."""
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 9: 4, 10: 4, 11: 4, 12: 4,
             17: 4, 18: 4, 15: 3}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            if b"android" in s:
                for a, b in RELOCATIONS:
                    s = s.replace(a, b)
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            pos += 3 + n
        else:
            n = sizes[tag]
            out += data[pos:pos + 1 + n]
            pos += 1 + n
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out + data[pos:])


def extract_classes(jar, dest, relocate):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            if info.is_dir() or info.filename.startswith("META-INF/"):
                continue
            data = z.read(info)
            if relocate and info.filename.endswith(".class"):
                data = relocate_class(data)
            path = os.path.join(dest, info.filename)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)


def rewrite_res(res):
    """The three rewrites that let aapt v1 link resources written for aapt2."""
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr\s[^>]*name="android:[^"]*"[^>]*>',
                     lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    for path in glob.glob(os.path.join(res, "layout*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        if '"@id/' in text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text.replace('"@id/', '"@+id/'))


def unpack_aars(aars, aar_dir, classes, test_classes):
    """Unpacks the AARs; returns [(package, res dir)] for those with resources.
    Work already done for an AAR (stamp newer than the .aar) is skipped."""
    libs = []
    for aar in sorted(aars):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(aar_dir, name)
        stamp = os.path.join(out, ".done")
        test_only = name.startswith(TEST_ONLY)
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(aar) as z:
                for n in z.namelist():
                    if n == "AndroidManifest.xml" or n == "classes.jar" or \
                            (n.startswith("res/") and not test_only) or \
                            (n.startswith("libs/") and n.endswith(".jar")):
                        z.extract(n, out)
            rewrite_res(os.path.join(out, "res"))
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    extract_classes(jar, test_classes if test_only else classes,
                                    name.startswith(RELOCATE_PREFIX))
            open(stamp, "w").close()
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
                package = re.search(r'package="([^"]+)"', f.read()).group(1)
            libs.append((package, res))
    return libs


def run_aapt(project, libs, gen, apk):
    """aapt package: R classes into gen, binary resources into apk (if given)."""
    packages = sorted({p for p, _ in libs} | {LIBRARY_PACKAGE})
    cmd = ["aapt", "package", "-f", "-m", "--non-constant-id", "--auto-add-overlay",
           "-M", os.path.join(project, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(project, "src/main/res")]
    for _, res in libs:
        cmd += ["-S", res]
    assets = os.path.join(project, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(packages)]
    if apk:
        cmd += ["-F", apk]
    os.makedirs(gen, exist_ok=True)
    return subprocess.call(cmd)


def main(target):
    project = os.getcwd()
    target = os.path.abspath(target)
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    gen = os.path.join(target, "generated-sources", "android")
    apk = os.path.join(target, "resources.ap_")
    libs = unpack_aars(glob.glob(os.path.join(target, "aars", "*.aar")),
                       os.path.join(target, "aars"), classes, test_classes)
    if run_aapt(project, libs, gen, apk) != 0:
        sys.exit("aapt failed")
    if gen_bindings.main(os.path.join(project, "src/main/res"), gen) != 0:
        sys.exit("binding generation failed")
    config = os.path.join(test_classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, os.path.join(project, "src/main/AndroidManifest.xml"), APP_PACKAGE))


if __name__ == "__main__":
    main(sys.argv[1])
