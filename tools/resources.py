#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path, links the
app's resources with theirs through Debian's aapt 1, writes the R classes and Robolectric's
test_config.properties. Usage: resources.py <project dir>"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
framework = "/usr/share/android-framework-res/framework-res.apk"
app_package = "com.cysara.solmelia_audio_old_style"
extra_packages = ["app.solmelia"]


def unpack_classes(aar, out):
    """Extracts classes.jar and libs/*.jar of an AAR into a class directory."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(target, "tmp.jar")
                with open(tmp, "wb") as fh:
                    fh.write(z.read(name))
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.namelist():
                        if entry.endswith("/") or entry in ("META-INF/MANIFEST.MF", "module-info.class") \
                                or entry.startswith("META-INF/versions/"):
                            continue
                        jar.extract(entry, out)
                os.remove(tmp)


def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def filter_res(aar, out):
    """Copies an AAR's res tree into out, rewritten so that aapt 1 accepts it. Returns the
    library's package and R.txt text."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode() if "AndroidManifest.xml" in names else ""
        package = re.search(r'package="([^"]+)"', manifest)
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        files = [n for n in names if n.startswith("res/") and not n.endswith("/")
                 and api_level(n.split("/")[1]) <= 29]
        macros = {}
        for n in files:
            if n.split("/")[1].startswith("values"):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode("utf-8", "replace")):
                    macros[m.group(1)] = m.group(2)
        for n in files:
            data = z.read(n)
            dest = os.path.join(out, n[4:])
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                if n.split("/")[1].startswith("values"):
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
                    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                    text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
                    text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode("utf-8")
            with open(dest, "wb") as fh:
                fh.write(data)
    return (package.group(1) if package else None), rtxt


def symbols(path):
    """Reads an aapt R.txt into {(type, name): value}."""
    table = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = parts[3].strip()
    return table


def write_library_r(package, rtxt, table, out):
    """Writes a library's R with the symbols its R.txt names and the app's values (0 if dropped)."""
    fields = {}
    for line in rtxt.splitlines():
        parts = line.split(None, 3)
        if len(parts) != 4:
            continue
        kind, rtype, name = parts[0], parts[1], parts[2]
        value = table.get((rtype, name))
        if value is None and rtype == "styleable" and name == "ColorStateListItem_android_lStar":
            value = table.get((rtype, "ColorStateListItem_lStar"))
        if value is None:
            value = "{ }" if kind == "int[]" else "0"
        fields.setdefault(rtype, []).append(f"    public static {kind} {name} = {value};")
    body = "".join(f"  public static final class {t} {{\n" + "\n".join(f) + "\n  }\n" for t, f in fields.items())
    dest = os.path.join(out, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with open(dest, "w") as fh:
        fh.write(f"package {package};\n\npublic final class R {{\n{body}}}\n")


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    gen = os.path.join(target, "generated-sources", "r")
    res_root = os.path.join(target, "aar-res")
    for d in (gen, res_root):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(gen)
    libraries = []
    res_dirs = []
    main_dir = os.path.join(target, "aar", "main")
    for aar in sorted(os.listdir(main_dir)):
        path = os.path.join(main_dir, aar)
        unpack_classes(path, classes)
        out = os.path.join(res_root, aar[:-4])
        package, rtxt = filter_res(path, out)
        if os.path.isdir(out):
            res_dirs += ["-S", out]
        if package and rtxt:
            libraries.append((package, rtxt))
    test_dir = os.path.join(target, "aar", "test")
    for aar in sorted(os.listdir(test_dir)):
        unpack_classes(os.path.join(test_dir, aar), test_classes)

    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(target, "resources.ap_")
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
                    "-S", os.path.join(base, "src", "main", "res"), *res_dirs,
                    "-A", os.path.join(base, "src", "main", "assets"), "-I", framework,
                    "--extra-packages", ":".join(extra_packages), "-J", gen,
                    "--output-text-symbols", target, "-F", apk], check=True)
    table = symbols(os.path.join(target, "R.txt"))
    merged = {}
    for package, rtxt in libraries:
        if package not in (app_package, *extra_packages):
            merged[package] = merged.get(package, "") + "\n" + rtxt
    for package, rtxt in merged.items():
        write_library_r(package, "\n".join(dict.fromkeys(rtxt.splitlines())), table, gen)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as fh:
        fh.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
                 f"android_custom_package={app_package}\n")


main()
