#!/bin/sh
# Installs what the build needs when missing: Debian's aapt 1 and the API-29 framework-res.apk.
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res
fi
