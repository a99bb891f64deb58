#!/usr/bin/env python3
"""Copies an AAR's res/ to a folder that Debian's aapt (the older aapt) reads: values files get
<item type="id"> for the newer <id> tag, a declare-styleable names each attr once and gives no
format to the framework's attrs, and other files declare the ids they reference."""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
shutil.rmtree(dst, ignore_errors=True)
shutil.copytree(src, dst)
for folder in os.listdir(dst):
    for name in os.listdir(os.path.join(dst, folder)):
        path = os.path.join(dst, folder, name)
        if not name.endswith(".xml"):
            continue
        text = open(path, encoding="utf-8").read()
        if not folder.startswith("values"):
            # the older aapt wants an id declared before a reference to it
            open(path, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
            continue
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = re.sub(r"<id\s+name=", '<item type="id" name=', text)

        def dedupe(match):
            seen, lines = set(), []
            for line in match.group(0).split("\n"):
                attr = re.search(r'<attr name="([^"]+)"\s*/>', line)
                if attr and attr.group(1) in seen:
                    continue
                if attr:
                    seen.add(attr.group(1))
                lines.append(line)
            return "\n".join(lines)

        text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, text, flags=re.S)
        open(path, "w", encoding="utf-8").write(text)
