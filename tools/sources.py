#!/usr/bin/env python3
"""Gathers the sources of the build into target/app-src: every file under src/main/java that
pending-files.txt does not list, and the stand-ins under stubs/ (all but the server, which the
tests and the start command run on their own)."""
import os, shutil, sys

base = sys.argv[1]
out = os.path.join(base, 'target', 'app-src')
pending = set()
with open(os.path.join(base, 'pending-files.txt'), encoding='utf-8') as f:
    for line in f:
        line = line.strip()
        if line and not line.startswith('#'):
            pending.add(line.split()[0])

wanted = {}
src = os.path.join(base, 'src', 'main', 'java')
for root, _, files in os.walk(src):
    for name in files:
        path = os.path.join(root, name)
        rel = os.path.relpath(path, base)
        if rel not in pending and name.endswith(('.java', '.kt')):
            wanted[os.path.relpath(path, src)] = path
stubs = os.path.join(base, 'stubs')
tops = [os.path.join(stubs, d) for d in sorted(os.listdir(stubs)) if d != 'server'] if os.path.isdir(stubs) else []
for top in tops:
    if not os.path.isdir(top):
        continue
    for root, _, files in os.walk(top):
        for name in files:
            if name.endswith(('.java', '.kt')):
                path = os.path.join(root, name)
                wanted.setdefault(os.path.relpath(path, top), path)

# A file under two names (A.java and A.2.java) is one class: only the first piece is built.
for rel, path in list(wanted.items()):
    head, name = os.path.split(rel)
    parts = name.split('.')
    if len(parts) == 3 and parts[1].isdigit():
        sys.exit('piece %s is not merged into %s.%s' % (path, parts[0], parts[2]))

for root, _, files in os.walk(out):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), out)
        if rel not in wanted:
            os.remove(os.path.join(root, name))
for rel, path in wanted.items():
    dest = os.path.join(out, rel)
    if os.path.exists(dest) and os.path.getmtime(dest) == os.path.getmtime(path) \
            and os.path.getsize(dest) == os.path.getsize(path):
        continue
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    shutil.copy2(path, dest)
print('sources: %d files in the build, %d pending' % (len(wanted), len(pending)))
