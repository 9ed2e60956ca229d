#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Stages the sources that compile (src/main/java and stubs/, less the POM's staged.excluded list)
   into target/staged, which both compilers read.
2. Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes.jar and
   libs/*.jar classes into target/classes, and copies their res/ folders rewritten for aapt 1.
3. Links src/main/res with all AAR resources by Debian's aapt 1 against framework-res.apk into
   target/resources.ap_ (the resource APK Robolectric loads) and R classes, pinning every resource
   that the constant classes (app/resources, app/res, app/nav/ids) name to the id they give.
   aapt 1 insists on attr being type 0x01, while the constants have anim at 0x01 and attr at 0x04:
   it links with the two exchanged, then exchanges them back in every output.
4. Writes an R class for each library package that extends the app's R classes.

Usage: android.py BASEDIR TARGET_DIR FRAMEWORK_RES_APK "EXCLUDED PATHS"
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE, TARGET, FRAMEWORK, EXCLUDED = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4].split()
APP_PACKAGE = "aistudio.aiheadshot.aiart"
STAGED = os.path.join(TARGET, "staged")
CONSTANT_DIRS = ["src/main/java/app/resources", "src/main/java/app/res", "src/main/java/app/nav/ids"]
TYPE_BY_ID = {0x01: "anim", 0x02: "animator", 0x04: "attr", 0x05: "bool", 0x06: "color", 0x07: "dimen",
              0x08: "drawable", 0x09: "font", 0x0A: "id", 0x0D: "layout", 0x13: "raw", 0x14: "string",
              0x15: "style"}
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def swap_id(value):
    """Exchanges the anim (0x7f01) and attr (0x7f04) type ids of a resource id."""
    if value >> 16 == 0x7F01:
        return 0x7F040000 | (value & 0xFFFF)
    if value >> 16 == 0x7F04:
        return 0x7F010000 | (value & 0xFFFF)
    return value


def stage_sources():
    if os.path.isdir(STAGED):
        shutil.rmtree(STAGED)
    excluded = {os.path.normpath(p) for p in EXCLUDED}
    for root_name in ("src/main/java", "stubs"):
        root = os.path.join(BASE, root_name)
        for folder, _, files in os.walk(root):
            for name in files:
                if not name.endswith((".java", ".kt")):
                    continue
                rel = os.path.relpath(os.path.join(folder, name), root)
                if root_name == "src/main/java" and os.path.normpath(rel) in excluded:
                    continue
                dest = os.path.join(STAGED, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(os.path.join(folder, name), dest)


def unpack_aars():
    """Returns [(package, rewritten res dir or None)] for every AAR. Classes in target/classes that
    no AAR gave are removed first, so a file taken out of the build leaves no class behind."""
    libs = []
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    listing = os.path.join(TARGET, "aar-classes.txt")
    from_aars = set(open(listing).read().split("\n")) if os.path.exists(listing) else set()
    if not from_aars:
        shutil.rmtree(os.path.join(TARGET, "aar"), ignore_errors=True)
    for folder, _, files in os.walk(classes):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), classes)
            if rel not in from_aars:
                os.remove(os.path.join(folder, name))
    aar_dir = os.path.join(TARGET, "aars")
    for aar in sorted(os.listdir(aar_dir)):
        out = os.path.join(TARGET, "aar", aar[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
                z.extractall(out)
            libs_dir = os.path.join(out, "libs")
            jars = ["classes.jar"] + (["libs/" + n for n in os.listdir(libs_dir)] if os.path.isdir(libs_dir) else [])
            for jar in jars:
                path = os.path.join(out, jar)
                if jar.endswith(".jar") and os.path.exists(path):
                    with zipfile.ZipFile(path) as z:
                        for entry in z.namelist():
                            # Kotlin finds top-level functions through the .kotlin_module files.
                            if entry.endswith(".kotlin_module") or (entry.endswith(".class") and not entry.startswith("META-INF/")):
                                z.extract(entry, classes)
                                from_aars.add(entry)
            open(listing, "w").write("\n".join(sorted(from_aars)))
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        libs.append((package, rewrite_res(res, os.path.join(TARGET, "aar-res", aar[:-4])) if os.path.isdir(res) else None))
    return libs


ID_NAMES = set()


def rewrite_res(src, dest):
    """Copies an AAR's res/ with aapt2-only syntax rewritten for aapt 1."""
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    shutil.copytree(src, dest)
    for folder, _, files in os.walk(dest):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(folder, name)
            text = open(path, encoding="utf-8").read()
            ID_NAMES.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', text))
            if os.path.basename(folder).startswith("values"):
                ID_NAMES.update(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', text))
                ID_NAMES.update(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', text))
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                new = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                             lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)
    return dest


def app_ids_res():
    """A res folder that declares every id name first, so forward @id references resolve."""
    res = os.path.join(BASE, "src/main/res")
    for folder, _, files in os.walk(res):
        for name in files:
            if name.endswith(".xml"):
                text = open(os.path.join(folder, name), encoding="utf-8").read()
                ID_NAMES.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', text))
    out = os.path.join(TARGET, "ids-res")
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    items = "".join('  <item type="id" name="%s"/>\n' % n for n in sorted(ID_NAMES))
    open(os.path.join(out, "values", "ids.xml"), "w").write("<resources>\n%s</resources>\n" % items)
    return out


def constants():
    """(type, name) -> id from the project's constant classes, styleable attributes included."""
    pins = {}
    for d in CONSTANT_DIRS:
        for name in sorted(os.listdir(os.path.join(BASE, d))):
            if not name.endswith(".java"):
                continue
            text = open(os.path.join(BASE, d, name), encoding="utf-8").read()
            for field, value in re.findall(r"static (?:final )?int (\w+) =\s*(0x7f[0-9a-fA-F]{6}|21\d{8});", text):
                value = int(value, 0)
                kind = TYPE_BY_ID.get((value >> 16) & 0xFF)
                if kind:
                    pins.setdefault((kind, field), value)
            for array, values in re.findall(r"static int\[\] (\w+) = new int\[\] \{([^}]*)\}", text, re.S):
                ids = [int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+|\d+", values)]
                for attr, index in re.findall(r"static int %s_(\w+) = (\d+);" % array, text):
                    if int(index) < len(ids) and ids[int(index)] >> 24 == 0x7F:
                        pins.setdefault(("attr", attr), ids[int(index)])
    return pins


def defined_resources(res_dirs):
    """(type, name with '.' as '_') for every resource the link defines."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            path = os.path.join(res, folder)
            for name in os.listdir(path):
                if kind != "values":
                    found.add((kind, name.split(".")[0]))
                    continue
                text = open(os.path.join(path, name), encoding="utf-8").read()
                text = re.sub(r"<declare-styleable.*?</declare-styleable>",
                              lambda m: re.sub(r"<attr name=\"android:[^\"]*\"[^>]*>", "", m.group(0)), text, flags=re.S)
                for tag, attrs in re.findall(r"<([a-z-]+)((?:\s+[\w:]+=\"[^\"]*\")+)\s*/?>", text):
                    name_m = re.search(r'\bname="([^"]+)"', attrs)
                    if not name_m or tag in ("resources", "declare-styleable", "enum", "flag", "public"):
                        continue
                    kind_m = re.search(r'\btype="([^"]+)"', attrs)
                    kind2 = kind_m.group(1) if tag == "item" and kind_m else tag
                    kind2 = {"string-array": "array", "integer-array": "array"}.get(kind2, kind2)
                    found.add((kind2, name_m.group(1).replace(".", "_")))
    return found


def app_res(pins, res_dirs):
    """A copy of src/main/res with values/public.xml pinning each defined resource (attr/anim exchanged)."""
    out = os.path.join(TARGET, "app-res")
    if os.path.isdir(out):
        shutil.rmtree(out)
    shutil.copytree(os.path.join(BASE, "src/main/res"), out)
    defined = defined_resources(res_dirs + [out])
    names = {}
    for res in res_dirs + [out]:
        for folder, _, files in os.walk(res):
            for name in files:
                if name.endswith(".xml") and os.path.basename(folder).startswith("values"):
                    for real in re.findall(r'<style[^>]*name="([^"]+)"', open(os.path.join(folder, name), encoding="utf-8").read()):
                        names[("style", real.replace(".", "_"))] = real
    lines = []
    used = set()
    for (kind, field), value in sorted(pins.items(), key=lambda p: p[1]):
        if (kind, field) in defined and value not in used:
            used.add(value)
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, names.get((kind, field), field), swap_id(value)))
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    open(os.path.join(out, "values", "public.xml"), "w").write("<resources>\n%s\n</resources>\n" % "\n".join(lines))
    return out


def link(app, ids, libs):
    gen = os.path.join(TARGET, "r-gen")
    for d in (gen, os.path.join(TARGET, "r-txt")):
        if os.path.isdir(d):
            shutil.rmtree(d)
        os.makedirs(d)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-S", app, "-S", ids]
    for _, res in libs:
        if res:
            cmd += ["-S", res]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "--non-constant-id", "-J", gen, "--output-text-symbols", os.path.join(TARGET, "r-txt"),
            "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    return gen


# ---- exchanging the anim and attr type ids back in the linked output ----

def swap_value(buf, at):
    """Res_value at offset `at` (size, res0, dataType, data)."""
    data_type = buf[at + 3]
    if data_type in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", buf, at + 4, swap_id(struct.unpack_from("<I", buf, at + 4)[0]))


def swap_xml(data):
    buf = bytearray(data)
    header_size, size = struct.unpack_from("<HI", buf, 2)
    pos = header_size
    while pos < size:
        kind, hsize, csize = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0180:
            for at in range(pos + hsize, pos + csize, 4):
                struct.pack_into("<I", buf, at, swap_id(struct.unpack_from("<I", buf, at)[0]))
        elif kind == 0x0102:
            ext = pos + hsize
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + i * attr_size + 12)
        elif kind == 0x0104:
            swap_value(buf, pos + hsize + 4)
        pos += csize
    return bytes(buf)


def swap_table(data):
    buf = bytearray(data)
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        kind, hsize, csize = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0200 and struct.unpack_from("<I", buf, pos + 8)[0] == 0x7F:
            swap_package(buf, pos, hsize, csize)
        pos += csize
    return bytes(buf)


def swap_package(buf, start, hsize, csize):
    type_strings = start + struct.unpack_from("<I", buf, start + 268)[0]
    offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
    first, fourth = struct.unpack_from("<I", buf, offsets)[0], struct.unpack_from("<I", buf, offsets + 12)[0]
    struct.pack_into("<I", buf, offsets, fourth)
    struct.pack_into("<I", buf, offsets + 12, first)
    pos = start + hsize
    while pos < start + csize:
        kind, chsize, ccsize = struct.unpack_from("<HHI", buf, pos)
        if kind in (0x0201, 0x0202):
            buf[pos + 8] = {1: 4, 4: 1}.get(buf[pos + 8], buf[pos + 8])
        if kind == 0x0201:
            count, entries_start = struct.unpack_from("<II", buf, pos + 12)
            for i in range(count):
                offset = struct.unpack_from("<I", buf, pos + chsize + 4 * i)[0]
                if offset == 0xFFFFFFFF:
                    continue
                entry = pos + entries_start + offset
                esize, flags = struct.unpack_from("<HH", buf, entry)
                if flags & 0x0001:
                    parent = entry + 8
                    struct.pack_into("<I", buf, parent, swap_id(struct.unpack_from("<I", buf, parent)[0]))
                    maps = struct.unpack_from("<I", buf, entry + 12)[0]
                    for m in range(maps):
                        at = entry + esize + 12 * m
                        struct.pack_into("<I", buf, at, swap_id(struct.unpack_from("<I", buf, at)[0]))
                        swap_value(buf, at + 4)
                else:
                    swap_value(buf, entry + esize)
        pos += ccsize


def swap_apk(path):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, "w") as out:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc":
                data = swap_table(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = swap_xml(data)
            out.writestr(info, data)
    os.replace(tmp, path)


def swap_text(text):
    return re.sub(r"0x7f0([14])([0-9a-f]{4})", lambda m: "0x7f0%s%s" % ("4" if m.group(1) == "1" else "1", m.group(2)), text)


def write_r_classes(gen, libs):
    r_java = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    text = swap_text(open(r_java, encoding="utf-8").read())
    text = text.replace("public static final class", "public static class")
    dest = os.path.join(STAGED, *APP_PACKAGE.split("."), "R.java")
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    open(dest, "w", encoding="utf-8").write(text)
    r_txt = os.path.join(TARGET, "r-txt", "R.txt")
    symbols = swap_text(open(r_txt).read())
    open(r_txt, "w").write(symbols)
    kinds = re.findall(r"public static class (\w+) \{", text)
    for package in sorted({p for p, _ in libs} - {APP_PACKAGE}):
        body = "".join("  public static final class %s extends %s.R.%s {}\n" % (k, APP_PACKAGE, k) for k in kinds)
        dest = os.path.join(STAGED, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        open(dest, "w").write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def main():
    stage_sources()
    libs = unpack_aars()
    ids = app_ids_res()
    app = app_res(constants(), [ids] + [r for _, r in libs if r])
    gen = link(app, ids, libs)
    swap_apk(os.path.join(TARGET, "resources.ap_"))
    write_r_classes(gen, libs)


main()
