#!/usr/bin/env python3
"""Maven's generate-sources step: unpacks the AARs that maven-dependency-plugin copied (classes
into target/classes, test-scope ones into target/test-classes), rewrites the library resources
that Debian's aapt v1 cannot read, and runs aapt to make R.java for the app and every library and
the resource package that Robolectric loads (test_config.properties points it there)."""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PKG = 'io.github.lorlabex.hermesVpn'


def unpack(aar_dir, classes_dir, res_dirs, packages):
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        out = os.path.join(T, 'aar-x', os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith('META-INF/')])
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_resources(res)
            res_dirs.append(res)
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(os.path.join(out, 'R.txt')) and os.path.exists(manifest):
            packages.append(re.search(r'package="([^"]+)"', open(manifest).read()).group(1))


def fix_resources(res):
    for d in glob.glob(os.path.join(res, '*-v3[1-9]*')):
        shutil.rmtree(d)
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    macros, fractions = {}, set()
    for f in files:
        text = open(f).read()
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        fractions.update(re.findall(r'<dimen name="([^"]+)">[-\d.]+%</dimen>', text))
    for f in files:
        text = open(f).read()
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
        while '@macro/' in new:
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', new)
        new = re.sub(r'@dimen/([\w.]+)', lambda m: ('@fraction/' if m.group(1) in fractions else '@dimen/') + m.group(1), new)
        new = re.sub(r'<attr (?:format="[^"]*" )?(name="android:[^"]+")(?: format="[^"]*")?', r'<attr \1', new)
        new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', new)
        new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        if '/layout' in f:
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(f, 'w').write(new)


def main():
    os.makedirs(os.path.join(T, 'classes'), exist_ok=True)
    os.makedirs(os.path.join(T, 'test-classes'), exist_ok=True)
    res_dirs, packages = [os.path.join(ROOT, 'src', 'main', 'res')], []
    unpack(os.path.join(T, 'aars'), os.path.join(T, 'classes'), res_dirs, packages)
    unpack(os.path.join(T, 'test-aars'), os.path.join(T, 'test-classes'), [], [])
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M',
           os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK, '-J', gen,
           '-F', os.path.join(T, 'app.ap_'), '--extra-packages', ':'.join(sorted(set(packages)))]
    for r in res_dirs:
        cmd += ['-S', r]
    subprocess.run(cmd, check=True)
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), os.path.join(T, 'app.ap_'), PKG))


main()
