#!/usr/bin/env python3
"""Developer tool (not run by the build): fills in the app resources that the code names and
src/main/res lacks. It never overwrites a file or a value that is already there.

  python3 build-tools/gen-app-res.py        (after one `mvn compile`, which unpacks the AARs)

- ids.xml + public.xml: every name of the tree's mivatia/ai/R$id.java with its fixed value; the
  strings, colours and layouts whose numbers the code uses keep their numbers too (names from
  R$string.java, R$color.java, the library R$*.java files and ../shared/notes/bindings.tsv).
- strings.xml: each string the code names and no library defines, as plain text from its name,
  with %1$s.. for the arguments that getString(..) callers pass.
- colors.xml: each colour the code names and no library defines (hex names give their value).
- layout/*.xml: one per binding class in src/main/java or src/pending/java, with the views the binding looks up (ids
  and classes); nested bindings become <include>.
"""
import glob, os, re, sys, collections

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ROOTS = [os.path.join(BASE, 'src/main/java'), os.path.join(BASE, 'src/pending/java')]
RES = os.path.join(BASE, 'src/main/res')
BINDINGS_TSV = os.environ.get('BINDINGS_TSV', os.path.join(BASE, '../shared/notes/bindings.tsv'))
TYPE_BYTE = {0x06: 'color', 0x0a: 'id', 0x0d: 'layout', 0x13: 'string'}


def sources():
    for root in ROOTS:
        for f in glob.glob(root + '/**/*', recursive=True):
            if f.endswith(('.kt', '.java')):
                yield root, f


def is_r_file(path):
    return re.search(r'/R(\$\w+)?\.java$', path) is not None


# ---- names with fixed numbers --------------------------------------------------------------
fixed = {}          # value -> (type, name)
for root, f in sources():
    if not is_r_file(f):
        continue
    text = open(f).read()
    m = re.search(r'/R\$(\w+)\.java$', f)
    if m:
        for n, v in re.findall(r'public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', text):
            fixed[int(v, 0)] = (m.group(1), n)
if os.path.exists(BINDINGS_TSV):
    for line in open(BINDINGS_TSV).readlines()[1:]:
        c = line.split('\t')
        if c[2]:
            fixed[int(c[2])] = ('layout', c[1])
# numbers that the code uses with no R file naming them: named here
fixed[0x7f160008] = ('xml', 'remote_config_defaults')   # remoteConfig.setDefaultsAsync(2132148232)
# numbers that the code uses and no R file names: named here from their use; their values are
# not in the tree (dimens: plain sizes; drawables: placeholder images; the style: a dialog theme)
NUMBERED = {
    0x7f0700de: ('dimen', 'config_text_size', '14sp'),        # RoleMemory/RolePersona text size
    0x7f0703cd: ('dimen', 'dot_indicator_width', '6dp'),      # DotIndicatorBinder, other pages
    0x7f070419: ('dimen', 'dot_indicator_current_width', '12dp'),  # DotIndicatorBinder, current page
    0x7f07040f: ('dimen', 'chat_fade_height', '24dp'),        # ChatRecyclerView's top fade
    0x7f080136: ('drawable', 'discount_top_image'),
    0x7f08013f: ('drawable', 'discount_bottom_image'),
    0x7f080139: ('drawable', 'get_more_inspiration'),
    0x7f080141: ('drawable', 'get_more_pin'),
    0x7f080152: ('drawable', 'get_more_regenerate'),
    0x7f080163: ('drawable', 'get_more_voice'),
    0x7f080182: ('drawable', 'dot_indicator_bg'),
    0x7f08035a: ('drawable', 'dot_indicator_current_bg'),
    0x7f0801b0: ('drawable', 'profile_tag_bg'),
    0x7f0801b1: ('drawable', 'profile_tag_current_bg'),
    0x7f080202: ('drawable', 'image_placeholder'),
    0x7f080203: ('drawable', 'avatar_placeholder'),
    0x7f08020f: ('drawable', 'gender_option_female'),
    0x7f080227: ('drawable', 'gender_option_male'),
    0x7f080234: ('drawable', 'gender_option_other'),
    0x7f0802de: ('drawable', 'draw_ad_image'),
    0x7f0802f2: ('drawable', 'upload_option_selected'),
    0x7f080358: ('drawable', 'upload_option_normal'),
    0x7f140171: ('style', 'PromoDialogTheme', 'DialogTransparentTheme'),  # Discount/GetMore/DrawAd/GuideScroll dialogs
    # the chat list's header rows by number (kotlinx/coroutines/debug/internal/e_2 kinds 12-14 and
    # the waiting row); the order of the names around them fixes which is which
    0x7f0d00c6: ('layout', 'header_chat'),
    0x7f0d00c7: ('layout', 'header_date'),
    0x7f0d00c8: ('layout', 'header_intro'),
    0x7f0d00c9: ('layout', 'header_waiting'),
    # rows the code registers by number, given to the layout with the content bound there (each
    # name sorts into its slot): ChatItemBinder's demo row, e_2 kind 7, draw state 2, TagsHelper's
    # String tags, the role search's history
    0x7f0d004c: ('layout', 'chat_demo_flow_group'),
    0x7f0d00cf: ('layout', 'item_char_idea'),
    0x7f0d00dc: ('layout', 'item_draw_waiting'),
    0x7f0d00de: ('layout', 'item_flow_tag'),
    0x7f0d00e7: ('layout', 'item_search_history'),
}
for _v, _e in NUMBERED.items():
    fixed[_v] = _e[:2]
by_name = {v: k for k, v in fixed.items()}
ids = sorted(n for (t, n) in fixed.values() if t == 'id')

# ---- what the code uses --------------------------------------------------------------------
named = collections.defaultdict(set)      # type -> names used as R.type.name
numeric = set()
string_args = {}                           # string name -> number of format arguments
code = {}
for root, f in sources():
    if is_r_file(f):
        continue
    text = open(f, errors='replace').read()
    code[f] = text
    for t, n in re.findall(r'(?<![\w.])(?:[a-z][\w]*\.)*R\.(\w+)\.(\w+)', text):
        if not re.search(r'android\.R\.' + t + r'\.' + n, text) or re.search(r'(?<!android\.)\bR\.' + t + r'\.' + n, text):
            named[t].add(n)
    for v in re.findall(r'(?<![\w.])(21\d{8}|0x7[fF][0-9a-fA-F]{6})(?![\w.])', text):
        v = int(v, 0)
        if v in fixed:
            numeric.add(v)


def count_args(text, start):
    """top-level comma count of the call whose '(' is at start."""
    depth, n, i = 0, 0, start
    while i < len(text):
        c = text[i]
        if c in '([{':
            depth += 1
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                return n
        elif c == ',' and depth == 1:
            n += 1
        elif c == '"':
            j = text.find('"', i + 1)
            i = j if j > 0 else i
        i += 1
    return n


for f, text in code.items():
    for m in re.finditer(r'getString\(\s*(?:R\.string\.(\w+)|(21\d{8}|0x7[fF]13[0-9a-fA-F]{4}))', text):
        name = m.group(1) or fixed.get(int(m.group(2), 0), ('', ''))[1]
        if not name:
            continue
        args = count_args(text, m.start() + len('getString'))
        after = text[m.end():m.end() + 40]
        fm = re.match(r'\s*\)\s*\.format\(', after)
        if fm:
            args = max(args, count_args(text, m.end() + fm.end() - 1) + 1)
        before = text[max(0, m.start() - 40):m.start()]
        bm = re.search(r'format\(\s*(?:[\w.]+\s*,\s*)?(?:[\w.]+\.)?$', before)
        if bm:  # String.format(getString(x), a, ...)
            args = max(args, count_args(text, m.start() - len(before) + bm.start() + len('format')))
        string_args[name] = max(string_args.get(name, 0), args)

# ---- what the libraries define -------------------------------------------------------------
lib = collections.defaultdict(set)
for d in glob.glob(os.path.join(BASE, 'target/aars/*/res')):
    for f in glob.glob(d + '/values*/*.xml'):
        for t, n in re.findall(r'<(string|color|dimen|style|item type="id"|declare-styleable|attr)\s[^>]*?name="([\w.]+)"', open(f, errors='replace').read()):
            lib[{'item type="id"': 'id', 'declare-styleable': 'styleable'}.get(t, t)].add(n.replace('.', '_'))
    for sub in os.listdir(d):
        kind = sub.split('-')[0]
        if kind != 'values':
            for f in os.listdir(os.path.join(d, sub)):
                lib[kind].add(f.split('.')[0])


def existing(kind):
    found = set()
    for f in glob.glob(RES + '/values*/*.xml'):
        found |= set(re.findall(r'<' + kind + r'\s[^>]*name="(\w+)"', open(f).read()))
    return found


def write_values(path, items):
    if not items:
        return
    old = open(path).read() if os.path.exists(path) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    old = old.replace('</resources>', ''.join(items) + '</resources>')
    open(path, 'w').write(old)


def words(name):
    s = re.sub(r'([a-z])([A-Z])', r'\1 \2', name).replace('_', ' ').strip()
    return (s[:1].upper() + s[1:]) if s else name


def xml_text(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')


os.makedirs(RES + '/values', exist_ok=True)

# strings
have = existing('string')
want = sorted((named['string'] | {fixed[v][1] for v in numeric if fixed[v][0] == 'string'}) - lib['string'] - have)
items = []
for n in want:
    text = xml_text(words(n))
    k = string_args.get(n, 0)
    if k:
        text += ': ' + ' '.join('%%%d$s' % (i + 1) for i in range(k))
    items.append('    <string name="%s">%s</string>\n' % (n, text))
write_values(RES + '/values/strings.xml', items)

# colours
have = existing('color')
want = sorted((named['color'] | {fixed[v][1] for v in numeric if fixed[v][0] == 'color'}) - lib['color'] - have)
items = []
for n in want:
    hexm = re.search(r'([0-9A-Fa-f]{8}|[0-9A-Fa-f]{6})$', n)
    if hexm and (n.startswith(('color_', 'hex_', 'C_', 'c_')) or n == hexm.group(1)):
        value = '#' + hexm.group(1).upper()
    elif 'white' in n.lower():
        value = '#FFFFFFFF'
    elif 'black' in n.lower():
        value = '#FF000000'
    elif 'transparent' in n.lower():
        value = '#00000000'
    elif re.search(r'bg|background', n.lower()):
        value = '#FFF5F5F7'
    elif re.search(r'text|font', n.lower()):
        value = '#FF222222'
    elif re.search(r'gray|grey|disable', n.lower()):
        value = '#FF9E9E9E'
    else:
        value = '#FF6A4CFF'
    items.append('    <color name="%s">%s</color>\n' % (n, value))
write_values(RES + '/values/colors.xml', items)

# ids
have = existing('item')
items = ['    <item type="id" name="%s"/>\n' % n for n in sorted(set(ids) | named['id']) if n not in have]
write_values(RES + '/values/ids.xml', items)

# layouts from the binding classes (in the build and waiting)
binding_layout = {}
if os.path.exists(BINDINGS_TSV):
    for line in open(BINDINGS_TSV).readlines()[1:]:
        c = line.split('\t')
        binding_layout[c[0]] = (c[1], c[5] == 'Y')
os.makedirs(RES + '/layout', exist_ok=True)
WIDGET_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
made_layouts = set()
for f in [g for root in ROOTS for g in glob.glob(root + '/**/databinding/*Binding.java', recursive=True)]:
    cls = os.path.basename(f)[:-5]
    if cls not in binding_layout:
        # a binding written by us: its layout is the one it inflates
        lm = re.search(r'R\.layout\.(\w+)', open(f).read())
        if not lm:
            continue
        binding_layout[cls] = (lm.group(1), False)
    layout, merge = binding_layout[cls]
    made_layouts.add(layout)
    out = '%s/layout/%s.xml' % (RES, layout)
    if os.path.exists(out):
        continue
    text = open(f).read()
    imports = {m.split('.')[-1]: m for m in re.findall(r'^import ([\w.]+);', text, re.M)}
    pkg = re.search(r'^package ([\w.]+);', text, re.M).group(1)

    def tag(simple):
        full = imports.get(simple, simple)
        if full.startswith(WIDGET_PKGS) and full.count('.') == 2:
            return simple
        return full

    rm = re.search(r'return new \w+\(\s*\((\w+)\) rootView', text) or re.search(r'final (\w+) rootView;', text)
    root_type = rm.group(1) if rm else 'FrameLayout'
    views = []
    last = {}
    for m in re.finditer(r'(?:int\s+)?\b(\w+)\s*=\s*(\d{10}|R\.id(?:_\d+)?\.\w+);|ViewBindings\.findChildViewById\(\s*rootView,\s*([\w.]+)\)', text):
        if m.group(1):
            last[m.group(1)] = m.group(2)
            continue
        ref = last.get(m.group(3), m.group(3))
        head = re.split(r'[;{}]', text[:m.start()])[-1]
        dm = re.search(r'(\w+)\s+(\w+)\s*=\s*(?:\((\w+)\)\s*)?$', head)
        typ, var = ((dm.group(3) or dm.group(1)), dm.group(2)) if dm else ('View', None)
        if typ == 'View':
            inc = var and re.search(r'(\w+)Binding \w+ = \1Binding\.bind\(' + var + r'\)', text)
            typ = 'include:' + (inc.group(1) + 'Binding' if inc else 'View')
        views.append((typ, ref))

    def id_name(ref):
        if ref.isdigit():
            return fixed.get(int(ref), ('id', 'id_%s' % ref))[1]
        return ref.split('.')[-1]

    body = []
    seen = set()
    for typ, ref in views:
        n = id_name(ref)
        if n in seen:
            continue
        seen.add(n)
        if typ.startswith('include:'):
            b = typ[8:]
            if b in binding_layout:
                body.append('    <include\n        android:id="@+id/%s"\n        layout="@layout/%s"\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content" />\n' % (n, binding_layout[b][0]))
            else:
                body.append('    <View\n        android:id="@+id/%s"\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content" />\n' % n)
        else:
            body.append('    <%s\n        android:id="@+id/%s"\n        android:layout_width="wrap_content"\n        android:layout_height="wrap_content" />\n' % (tag(typ), n))
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    if merge:
        xml = '<merge %s>\n%s</merge>\n' % (ns, ''.join(body))
    else:
        xml = '<%s %s\n    android:layout_width="match_parent"\n    android:layout_height="match_parent">\n%s</%s>\n' % (tag(root_type), ns, ''.join(body), tag(root_type))
    open(out, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + xml)

# drawables: a small solid placeholder image for each one the code names and no library has
def png(path, w, h, rgba):
    import struct, zlib
    raw = b''.join(b'\0' + bytes(rgba) * w for _ in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    open(path, 'wb').write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                           + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


os.makedirs(RES + '/drawable', exist_ok=True)
have = {os.path.basename(p).split('.')[0] for p in glob.glob(RES + '/drawable*/*')}
named['drawable'] |= {e[1] for e in NUMBERED.values() if e[0] == 'drawable'}
for n in sorted(named['drawable'] - lib['drawable'] - have):
    import colorsys, zlib as _z
    hue = (_z.crc32(n.encode()) % 360) / 360.0
    r, g, b = colorsys.hsv_to_rgb(hue, 0.55, 0.85)
    png('%s/drawable/%s.png' % (RES, n), 24, 24, [int(r * 255), int(g * 255), int(b * 255), 255])

for kind, fname in (('dimen', 'dimens.xml'), ('style', 'themes.xml')):
    missing = [e for e in NUMBERED.values() if e[0] == kind and e[1] not in existing(kind)]
    if missing:
        path = RES + '/values/' + fname
        text = open(path).read()
        rows = ''.join('    <dimen name="%s">%s</dimen>\n' % (n, v) if kind == 'dimen'
                       else '    <style name="%s" parent="%s" />\n' % (n, v) for _, n, v in missing)
        open(path, 'w').write(text.replace('</resources>', rows + '</resources>'))

# public.xml: all ids, plus the numbered strings/colours/layouts that exist
defined = {'string': existing('string') | lib['string'], 'color': existing('color') | lib['color'],
           'layout': {os.path.basename(p)[:-4] for p in glob.glob(RES + '/layout/*.xml')},
           'xml': {os.path.basename(p)[:-4] for p in glob.glob(RES + '/xml/*.xml')},
           'drawable': {os.path.basename(p).split('.')[0] for p in glob.glob(RES + '/drawable*/*')},
           'dimen': existing('dimen'), 'style': existing('style')}
rows = ['    <public type="id" name="%s" id="0x%08x"/>\n' % (n, by_name[('id', n)]) for n in ids]
for v in sorted(numeric):
    t, n = fixed[v]
    if t in defined and n in defined[t]:
        rows.append('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v))
for (t, n), v in sorted(by_name.items()):
    if t == 'layout' and n in defined['layout'] and v not in numeric:
        rows.append('    <public type="layout" name="%s" id="0x%08x"/>\n' % (n, v))
open(RES + '/values/public.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(rows) + '</resources>\n')
print('strings/colours/ids/layouts/public written; %d public entries' % len(rows))
