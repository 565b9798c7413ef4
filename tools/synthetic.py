#!/usr/bin/env python3
"""Does the work of the Kotlin Android Extensions plugin at build time: for every view id of
res/layout*/NAME.xml it writes package kotlinx.android.synthetic.main.NAME with the properties
Activity.<id>, Fragment.<id>, Dialog.<id> and View.<id>, so that the code's synthetic imports
compile unchanged."""
import os, re, sys
import xml.etree.ElementTree as ET

res, out, app = sys.argv[1], sys.argv[2], sys.argv[3]
ANDROID = '{http://schemas.android.com/apk/res/android}'
VIEW_PKG = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
            'TextureView': 'android.view', 'WebView': 'android.webkit'}


def view_class(tag):
    if tag in ('include', 'merge', 'fragment', 'requestFocus', 'tag'):
        return 'android.view.View'
    if '.' in tag:
        return tag
    return VIEW_PKG.get(tag, 'android.widget') + '.' + tag


layouts = {}
for folder in sorted(os.listdir(res)) if os.path.isdir(res) else []:
    if not folder.startswith('layout'):
        continue
    for name in sorted(os.listdir(os.path.join(res, folder))):
        if not name.endswith('.xml'):
            continue
        ids = layouts.setdefault(name[:-4], {})
        for el in ET.parse(os.path.join(res, folder, name)).iter():
            m = re.match(r'@\+?id/(\w+)$', el.get(ANDROID + 'id', ''))
            if m and m.group(1) not in ids:
                ids[m.group(1)] = view_class(el.tag)

os.makedirs(out, exist_ok=True)
for layout, ids in layouts.items():
    if not ids:
        continue
    d = os.path.join(out, 'kotlinx', 'android', 'synthetic', 'main', layout)
    os.makedirs(d, exist_ok=True)
    lines = ['@file:Suppress("UNCHECKED_CAST", "unused")',
             'package kotlinx.android.synthetic.main.' + layout, '', 'import %s.R' % app, '']
    for vid, cls in ids.items():
        t = cls
        lines.append('val android.app.Activity.%s: %s get() = findViewById<%s>(R.id.%s)!!' % (vid, t, t, vid))
        lines.append('val androidx.fragment.app.Fragment.%s: %s get() = view!!.findViewById<%s>(R.id.%s)!!' % (vid, t, t, vid))
        lines.append('val android.app.Dialog.%s: %s get() = findViewById<%s>(R.id.%s)!!' % (vid, t, t, vid))
        lines.append('val android.view.View.%s: %s get() = findViewById<%s>(R.id.%s)!!' % (vid, t, t, vid))
    with open(os.path.join(d, 'Synthetic.kt'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')
