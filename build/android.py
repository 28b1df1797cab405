#!/usr/bin/env python3
"""Android steps of the Maven build, run by exec-maven-plugin in generate-sources.
Input: target/deps.txt, written by `dependency:list` in initialize.
1. Every resolved AAR: classes.jar and libs/*.jar are unzipped into target/classes
   (test-scope AARs: target/test-classes), so javac, kotlinc and surefire see them.
2. Every compile-scope AAR's res/ is copied to target/aar-res/<name> with the rewrites aapt v1
   needs; its assets/ and src/main/assets go to target/assets.
3. aapt v1 links src/main/res with those res/ dirs against framework-res.apk (API 29):
   R.java for the app and for every AAR package -> target/generated-sources/r (compiled here
   into target/classes: javac without Maven's Lombok pass is 5x faster on these 130 MB),
   compiled resources -> target/app.ap_.
4. target/test-classes/com/android/tools/test_config.properties tells Robolectric where they are."""
import io, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
T = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else base + '/target'
MANIFEST = base + '/src/main/AndroidManifest.xml'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
if not (shutil.which('aapt') and os.path.exists(FRAMEWORK)):
    sys.exit('needs Debian packages: apt-get install -y aapt android-framework-res')


def patch_values(s):
    s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)  # aapt2-only <id/> shorthand
    # android:lStar is API 31: declare a local attr instead; the R field keeps its name (..._android_lStar)
    s = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', s)
    # constraintlayout re-declares framework attrs with a format
    s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:\w+)"\s*/>', r'<attr name="\1"/>', s)
    s = re.sub(r'<attr\s+name="(android:\w+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
    # aapt v1 takes no percent dimens (material 1.6): declare them as fractions
    return re.sub(r'<dimen\s+name="([^"]+)"\s*>([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)


def patch_xml(s):
    return s.replace('"@id/', '"@+id/')  # aapt v1 rejects forward id references (material time picker)


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


res_args, packages = [], []
os.makedirs(T + '/assets', exist_ok=True)
if os.path.isdir(base + '/src/main/assets'):
    shutil.copytree(base + '/src/main/assets', T + '/assets', dirs_exist_ok=True)
for line in open(T + '/deps.txt'):
    m = re.search(r':(\w+):(/\S+\.aar)\b', line)
    if not m:
        continue
    scope, aar = m.groups()
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        classes = T + ('/test-classes' if scope == 'test' else '/classes')
        for e in names:
            if e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(e))) as j:
                    j.extractall(classes, [n for n in j.namelist() if not n.endswith('module-info.class')])
        if scope == 'test':
            continue
        for e in names:
            if e.startswith('assets/') and not e.endswith('/'):
                write(f'{T}/assets/{e[7:]}', z.read(e))
        res = [e for e in names if e.startswith('res/') and not e.endswith('/')]
        if not res:
            continue
        d = f'{T}/aar-res/{name}'
        for e in res:
            if (v := re.search(r'-v(\d+)(?:/|-)', e)) and int(v.group(1)) > 29:
                continue  # folders for API 30+ name framework resources that API 29's framework-res lacks
            data = z.read(e)
            if e.endswith('.xml'):
                s = data.decode('utf-8')
                data = (patch_values(s) if e.split('/')[1].startswith('values') else patch_xml(s)).encode('utf-8')
            write(f'{d}/{e[4:]}', data)
        res_args += ['-S', d]
        pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
        if pkg not in packages and pkg != 'com.google.android.gms.maps':  # src holds its R.java
            packages.append(pkg)

# Classes compiled against an older R have its ids inlined: drop them so every build compiles anew
for d in (T + '/classes/com/solsatia', T + '/test-classes/com/solsatia'):
    shutil.rmtree(d, ignore_errors=True)
gen = T + '/generated-sources/r'
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
       '-M', MANIFEST, '-S', base + '/src/main/res', *res_args, '-A', T + '/assets',
       '-I', FRAMEWORK, '--extra-packages', ':'.join(packages), '-J', gen, '-F', T + '/app.ap_']
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.exit('aapt failed:\n' + r.stderr)
rfiles = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f == 'R.java']
subprocess.run(['javac', '-proc:none', '-nowarn', '-d', T + '/classes', *rfiles], check=True)
print(f'aapt: {len(res_args) // 2} AAR res dirs; R compiled for the app + {len(packages)} packages')

write(T + '/test-classes/com/android/tools/test_config.properties', (
    f'android_resource_apk={T}/app.ap_\n'
    f'android_merged_manifest={MANIFEST}\n'
    f'android_merged_assets={T}/assets\n'
    'android_custom_package=' + re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1) + '\n').encode())
