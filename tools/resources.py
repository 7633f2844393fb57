#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) before the compilers.

1. Unpacks every AAR that Maven copied to target/aars: its classes.jar and libs/*.jar go into
   target/classes (test-only AARs into target/test-classes), its res/ is copied to target/res/libs
   with the aapt2-only syntax rewritten for Debian's aapt (aapt1).
2. Links every source of src/main/java and stubs/, less those in staged-sources.txt, into
   target/src-main, the directory the compilers read.
3. Links the resources with aapt into target/resources.ap_, pinning every id that
   com.template.cut.R (and com.alvaza.pkt.R) gives to a resource that exists (values/public.xml).
   aapt1 wants attr as type 0x01; here attr is 0x7f04 and anim 0x7f01, so the two are swapped in
   public.xml and swapped back in the binary table, every compiled XML and R.txt.
   Fails when a pinned id differs from aapt's; lists the R entries that have no resource yet.
4. Writes the R classes of the libraries (from each AAR's R.txt) and com.pelvovik.R with aapt's ids,
   and Robolectric's test_config.properties.
"""
import argparse, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.template.cut'
RES_TYPES_IN_R = ('anim', 'attr', 'color', 'dimen', 'drawable', 'id', 'layout', 'mipmap', 'string', 'style', 'xml')


def log(*a):
    print('[resources]', *a, flush=True)


# ---------------------------------------------------------------- 1. AARs

def unpack_aars():
    libs = []
    main_dir = os.path.join(TARGET, 'aars', 'main')
    test_dir = os.path.join(TARGET, 'aars', 'test')
    main = sorted(f for f in os.listdir(main_dir) if f.endswith('.aar')) if os.path.isdir(main_dir) else []
    test = sorted(f for f in os.listdir(test_dir) if f.endswith('.aar') and f not in main) if os.path.isdir(test_dir) else []
    for names, folder, classes in ((main, main_dir, 'classes'), (test, test_dir, 'test-classes')):
        out_classes = os.path.join(TARGET, classes)
        os.makedirs(out_classes, exist_ok=True)
        for name in names:
            aar = os.path.join(folder, name)
            exploded = os.path.join(TARGET, 'aars', 'exploded', name[:-4])
            stamp = os.path.join(exploded, '.unpacked-' + classes)
            if not os.path.exists(stamp):
                shutil.rmtree(exploded, ignore_errors=True)
                with zipfile.ZipFile(aar) as z:
                    z.extractall(exploded)
                jars = [os.path.join(exploded, 'classes.jar')]
                libdir = os.path.join(exploded, 'libs')
                if os.path.isdir(libdir):
                    jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
                for jar in jars:
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            for member in z.namelist():
                                # classes, and the Kotlin module files that make top-level functions visible
                                if (member.endswith('.class') and not member.startswith('META-INF/')) \
                                        or (member.startswith('META-INF/') and member.endswith('.kotlin_module')):
                                    data = z.read(member)
                                    if member.endswith('.class') and b'android/support/' in data \
                                            and not member.startswith(('android/', 'androidx/')):
                                        data = jetify(data, member)
                                    dest = os.path.join(out_classes, member)
                                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                                    with open(dest, 'wb') as fh:
                                        fh.write(data)
                open(stamp, 'w').close()
            if classes == 'classes':
                libs.append(exploded)
    return libs


# Libraries published against the support library (SmartRefreshLayout) rely on Gradle's Jetifier; here their
# class files get the AndroidX names of the support classes they name.
JETIFIER = (
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
)


def jetify(data, name):
    """Rewrites the support-library names in a class file's constant pool (its UTF-8 entries)."""
    out = bytearray(data[:10])
    count = struct.unpack_from('>H', data, 8)[0]
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack_from('>H', data, pos + 1)[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFIER:
                text = text.replace(old.encode(), new.encode())
            if b'android/support/' in text:
                log(f'{name}: no AndroidX name for {text.decode()}')
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def copy_lib_res(libs):
    """Copies each library's res/ and rewrites what only aapt2 reads."""
    out = []
    base = os.path.join(TARGET, 'res', 'libs')
    shutil.rmtree(base, ignore_errors=True)
    for lib in libs:
        res = os.path.join(lib, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dest = os.path.join(base, os.path.basename(lib))
        for dirpath, _, files in os.walk(res):
            folder = os.path.basename(dirpath)
            if '-v31' in folder or '-v33' in folder or '-v34' in folder:
                continue
            rel = os.path.relpath(dirpath, res)
            for f in files:
                src = os.path.join(dirpath, f)
                dst = os.path.join(dest, rel, f)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if f.endswith('.xml'):
                    with open(src, encoding='utf-8') as fh:
                        text = fh.read()
                    with open(dst, 'w', encoding='utf-8') as fh:
                        fh.write(rewrite_for_aapt1(text, folder))
                else:
                    shutil.copyfile(src, dst)
        out.append(dest)
    return out


def rewrite_for_aapt1(text, folder):
    if folder.startswith('values'):
        macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        for name, value in macros.items():
            text = text.replace('@macro/' + name, value.strip())
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        # aapt1 rejects a format on a framework attribute named inside a declare-styleable
        text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
        text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', drop_repeated_attrs, text, flags=re.S)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    return text


def drop_repeated_attrs(m):
    seen = set()

    def once(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'\s*<attr name="([^"]+)"\s*/>', once, m.group(0))


def new_ids(res_dirs):
    """Every @+id of the resource files: aapt1 rejects an @id/ that is only made further on."""
    found = set()
    for d in res_dirs:
        for dirpath, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml'):
                    found.update(re.findall(r'@\+id/(\w+)', open(os.path.join(dirpath, f), encoding='utf-8').read()))
    return found


# ---------------------------------------------------------------- 2. sources

def link_sources():
    staged_file = os.path.join(ROOT, 'staged-sources.txt')
    staged = set()
    if os.path.exists(staged_file):
        for line in open(staged_file, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                staged.add(line)
    out = os.path.join(TARGET, 'src-main')
    shutil.rmtree(out, ignore_errors=True)
    count = 0
    for top in ('src/main/java', 'stubs'):
        base = os.path.join(ROOT, top)
        for dirpath, _, files in os.walk(base):
            for f in files:
                if not (f.endswith('.java') or f.endswith('.kt')):
                    continue
                path = os.path.join(dirpath, f)
                rel = os.path.relpath(path, ROOT)
                if rel in staged:
                    continue
                dst = os.path.join(out, top.replace('/', '_'), os.path.relpath(path, base))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(path, dst)
                count += 1
    log(f'{count} sources in the build, {len(staged)} staged out (staged-sources.txt)')


# ---------------------------------------------------------------- 3. resources

def read_app_r():
    """{(type, name): id} and the styleable arrays of com.template.cut.R and com.alvaza.pkt.R."""
    ids = {}
    for path in (os.path.join(ROOT, 'src/main/java/com/template/cut/R.java'),
                 os.path.join(ROOT, 'src/main/java/com/alvaza/pkt/R.java')):
        sections = re.split(r'\bclass\s+(\w+)\s*\{', open(path, encoding='utf-8').read())
        for rtype, body in zip(sections[1::2], sections[2::2]):
            if rtype not in RES_TYPES_IN_R:
                continue
            for name, value in re.findall(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
                ids[(rtype, name)] = int(value, 0)
    return ids


def swap_id(v):
    hi = v >> 16
    if hi == 0x7f01:
        return 0x7f040000 | (v & 0xffff)
    if hi == 0x7f04:
        return 0x7f010000 | (v & 0xffff)
    return v


def write_public(gen, pins, ids_to_declare):
    values = os.path.join(gen, 'values')
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, 'ids.xml'), 'w', encoding='utf-8') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in sorted(ids_to_declare):
            fh.write(f'    <item type="id" name="{name}"/>\n')
        fh.write('</resources>\n')
    if pins is None:
        return
    with open(os.path.join(values, 'public.xml'), 'w', encoding='utf-8') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (rtype, name), value in sorted(pins.items(), key=lambda kv: kv[1]):
            fh.write(f'    <public type="{rtype}" name="{name}" id="0x{swap_id(value):08x}"/>\n')
        fh.write('</resources>\n')


def aapt(framework, res_dirs, out_dir, apk, assets):
    os.makedirs(out_dir, exist_ok=True)
    gen_java = os.path.join(out_dir, 'aapt-java')
    os.makedirs(gen_java, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', framework,
           '-J', gen_java, '--output-text-symbols', out_dir, '-F', apk]
    for d in res_dirs:
        cmd += ['-S', d]
    if assets:
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    return parse_rtxt(os.path.join(out_dir, 'R.txt'))


def parse_rtxt(path):
    entries = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return entries


def merge_assets():
    dirs = [os.path.join(ROOT, 'src/main/assets')]
    dirs += [os.path.join(TARGET, 'aars', 'exploded', d, 'assets')
             for d in sorted(os.listdir(os.path.join(TARGET, 'aars', 'exploded')))] \
        if os.path.isdir(os.path.join(TARGET, 'aars', 'exploded')) else []
    dirs = [d for d in dirs if os.path.isdir(d)]
    if not dirs:
        return None
    out = os.path.join(TARGET, 'res', 'assets')
    shutil.rmtree(out, ignore_errors=True)
    for d in reversed(dirs):  # the app's own assets last, so that they win
        shutil.copytree(d, out, dirs_exist_ok=True)
    return out


# ---- swapping type 0x01 and 0x04 back in the binary files

REF_TYPES = (0x01, 0x02, 0x07, 0x08)


class Buf:
    def __init__(self, data):
        self.b = bytearray(data)

    def u8(self, o): return self.b[o]
    def u16(self, o): return struct.unpack_from('<H', self.b, o)[0]
    def u32(self, o): return struct.unpack_from('<I', self.b, o)[0]
    def set8(self, o, v): self.b[o] = v
    def set32(self, o, v): struct.pack_into('<I', self.b, o, v)

    def swap32(self, o):
        self.set32(o, swap_id(self.u32(o)))

    def value(self, o):
        """A Res_value at o: size(2) res0(1) dataType(1) data(4)."""
        if self.u8(o + 3) in REF_TYPES:
            self.swap32(o + 4)


def swap_table(data):
    b = Buf(data)
    pos = b.u16(2)  # past the table header
    end = len(b.b)
    while pos < end:
        ctype, hsize, size = b.u16(pos), b.u16(pos + 2), b.u32(pos + 4)
        if ctype == 0x0200:
            swap_package(b, pos, hsize, size)
        pos += size
    return bytes(b.b)


def swap_package(b, start, hsize, size):
    type_strings = start + b.u32(start + 8 + 4 + 256)
    count = b.u32(type_strings + 8)
    offsets = type_strings + b.u16(type_strings + 2)
    if count >= 4:
        a, c = b.u32(offsets), b.u32(offsets + 12)
        b.set32(offsets, c)
        b.set32(offsets + 12, a)
    pos = start + hsize
    end = start + size
    while pos < end:
        ctype, chsize, csize = b.u16(pos), b.u16(pos + 2), b.u32(pos + 4)
        if ctype in (0x0201, 0x0202):
            tid = b.u8(pos + 8)
            if tid in (1, 4):
                b.set8(pos + 8, 5 - tid)
        if ctype == 0x0201:
            swap_type(b, pos, chsize)
        pos += csize


def swap_type(b, start, hsize):
    flags = b.u8(start + 9)
    if flags & 0x03:
        sys.exit('sparse or 16-bit offsets in a type chunk are not handled')
    count = b.u32(start + 12)
    entries = start + b.u32(start + 16)
    for i in range(count):
        off = b.u32(start + hsize + 4 * i)
        if off == 0xffffffff:
            continue
        e = entries + off
        esize, eflags = b.u16(e), b.u16(e + 2)
        if eflags & 0x0001:
            b.swap32(e + 8)  # parent
            n = b.u32(e + 12)
            m = e + esize
            for _ in range(n):
                b.swap32(m)  # name: an attribute id
                b.value(m + 4)
                m += 12
        else:
            b.value(e + esize)


def swap_xml(data):
    b = Buf(data)
    pos = b.u16(2)
    end = len(b.b)
    while pos < end:
        ctype, hsize, size = b.u16(pos), b.u16(pos + 2), b.u32(pos + 4)
        if ctype == 0x0180:
            for o in range(pos + hsize, pos + size, 4):
                b.swap32(o)
        elif ctype == 0x0102:
            ext = pos + hsize
            astart, asize, acount = b.u16(ext + 8), b.u16(ext + 10), b.u16(ext + 12)
            for i in range(acount):
                b.value(ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            b.value(pos + hsize + 4)
        pos += size
    return bytes(b.b)


def swap_apk(apk):
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == 'resources.arsc':
                data = swap_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = swap_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, apk)


def swap_rtxt(path):
    text = open(path, encoding='utf-8').read()
    text = re.sub(r'0x7f0[14][0-9a-fA-F]{4}', lambda m: '0x%08x' % swap_id(int(m.group(0), 16)), text)
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write(text)


# ---------------------------------------------------------------- 4. R classes

def write_r_class(out_root, package, entries):
    by_type = {}
    for kind, rtype, name, value in entries:
        by_type.setdefault(rtype, []).append((kind, name, value))
    lines = [f'package {package};', '', '/** Resource ids from aapt\'s table (tools/resources.py). */',
             'public final class R {', '    private R() {}']
    for rtype in sorted(by_type):
        lines.append(f'    public static final class {rtype} {{')
        lines.append(f'        private {rtype}() {{}}')
        for kind, name, value in by_type[rtype]:
            if kind == 'int[]':
                lines.append(f'        public static final int[] {name} = {value};')
            else:
                lines.append(f'        public static final int {name} = {value};')
        lines.append('    }')
    lines.append('}')
    d = os.path.join(out_root, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as fh:
        fh.write('\n'.join(lines) + '\n')


def write_lib_r_classes(libs, table):
    out_root = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(out_root, ignore_errors=True)
    final = {(rtype, name): (kind, value) for kind, rtype, name, value in table}
    missing = []
    packages = set()
    for lib in libs:
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        rtxt = os.path.join(lib, 'R.txt')
        if not os.path.exists(manifest) or not os.path.exists(rtxt):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        if package in packages or package == APP_PACKAGE:
            continue
        packages.add(package)
        entries = []
        for kind, rtype, name, value in parse_rtxt(rtxt):
            if (rtype, name) in final:
                entries.append((kind, rtype, name, final[(rtype, name)][1]))
            else:
                missing.append(f'{package}.R.{rtype}.{name}')
        if entries:
            write_r_class(out_root, package, entries)
    write_r_class(out_root, 'com.pelvovik', table)
    if missing:
        log(f'{len(missing)} library R entries have no resource in the table (left out): '
            + ', '.join(missing[:10]) + (' ...' if len(missing) > 10 else ''))


def write_test_config(apk):
    d = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w', encoding='utf-8') as fh:
        fh.write(f'android_merged_manifest={os.path.join(ROOT, "src/main/AndroidManifest.xml")}\n')
        fh.write(f'android_resource_apk={apk}\n')
        fh.write(f'android_custom_package={APP_PACKAGE}\n')


# ---------------------------------------------------------------- main

def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--framework', required=True)
    args = ap.parse_args()

    libs = unpack_aars()
    lib_res = copy_lib_res(libs)
    link_sources()

    app_ids = read_app_r()
    gen = os.path.join(TARGET, 'res', 'gen')
    shutil.rmtree(gen, ignore_errors=True)
    declared_ids = {name for (rtype, name) in app_ids if rtype == 'id'}
    res_dirs = [os.path.join(ROOT, 'src/main/res'), gen] + lib_res
    res_dirs = [d for d in res_dirs if d == gen or os.path.isdir(d)]
    declared_ids |= new_ids(res_dirs)
    assets = merge_assets()
    work = os.path.join(TARGET, 'res')

    # pass 1: which of R's resources exist at all
    write_public(gen, None, declared_ids)
    first = aapt(args.framework, res_dirs, os.path.join(work, 'pass1'), os.path.join(work, 'pass1.ap_'), assets)
    existing = {(rtype, name) for kind, rtype, name, value in first if kind == 'int'}
    pins = {k: v for k, v in app_ids.items() if k in existing}
    absent = sorted(k for k in app_ids if k not in existing)

    # pass 2: pinned
    write_public(gen, pins, declared_ids)
    apk = os.path.join(TARGET, 'resources.ap_')
    aapt(args.framework, res_dirs, work, apk, assets)
    swap_apk(apk)
    rtxt = os.path.join(work, 'R.txt')
    swap_rtxt(rtxt)
    table = parse_rtxt(rtxt)
    got = {(rtype, name): int(value, 16) for kind, rtype, name, value in table if kind == 'int'}
    wrong = [f'{t}/{n}: R 0x{v:08x}, aapt 0x{got.get((t, n), 0):08x}' for (t, n), v in pins.items() if got.get((t, n)) != v]
    if wrong:
        sys.exit('pinned ids differ from aapt\'s table:\n  ' + '\n  '.join(wrong[:50]))
    counts = {}
    for rtype, _ in absent:
        counts[rtype] = counts.get(rtype, 0) + 1
    with open(os.path.join(work, 'missing.txt'), 'w', encoding='utf-8') as fh:
        fh.write(''.join(f'{t}/{n}\n' for t, n in absent))
    log(f'{len(pins)} ids of R pinned; {len(absent)} R entries have no resource yet '
        f'({", ".join(f"{t} {c}" for t, c in sorted(counts.items()))}; list in target/res/missing.txt)')

    write_lib_r_classes(libs, table)
    write_test_config(apk)


if __name__ == '__main__':
    main()
