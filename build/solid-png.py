#!/usr/bin/env python3
"""Writes a plain placeholder PNG: one solid colour. usage: solid-png.py OUT W H RRGGBB [SHAPE]
SHAPE (circle, diamond, triangle) draws that one shape in the colour on a clear background."""
import struct, sys, zlib
out, w, h, rgb = sys.argv[1], int(sys.argv[2]), int(sys.argv[3]), bytes.fromhex(sys.argv[4])
shape = sys.argv[5] if len(sys.argv) > 5 else None
def chunk(t, d): return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
def inside(x, y):  # pixel centre in -1..1 of the image
    u, v = (2 * x + 1) / w - 1, (2 * y + 1) / h - 1
    return {"circle": u * u + v * v <= 1, "diamond": abs(u) + abs(v) <= 1, "triangle": abs(u) <= (v + 1) / 2}[shape]
if shape:
    raw = b"".join(b"\0" + b"".join(rgb + b"\xff" if inside(x, y) else b"\0\0\0\0" for x in range(w)) for y in range(h))
else:
    raw = b"".join(b"\0" + rgb * w for _ in range(h))
open(out, "wb").write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6 if shape else 2, 0, 0, 0))
                      + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))
