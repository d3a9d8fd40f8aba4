#!/usr/bin/env python3
"""Writes the Compose Multiplatform string tables (.cvr) that the Halo UI's resource facades read.

Run by hand (not part of the build): python3 build/cvr.py
The facades (app/resources, app/onboarding/resources, app/auth/resources, app/home/resources,
zenvino, shared/resources) name each string by a ResourceItem: a .cvr path, a byte offset and a
size. A .cvr file is the format the library reads: at each offset a line "string|key|value" of
exactly that size, the value in Base64. The texts are plain English for what each key names,
padded with spaces or shortened to the size the facade gives.
"""
import base64
import collections
import os
import re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
OUT = os.path.join(ROOT, "src", "main", "resources")

TEXTS = {
    "app_name": "Client",
    "engineering_mode_title": "Engineering mode",
    "engineering_mode_description": "Connect straight to a device by its host and port.",
    "engineering_mode_host": "Host",
    "engineering_mode_host_hint": "Device host",
    "engineering_mode_port": "Port",
    "engineering_mode_port_hint": "Device port",
    "engineering_mode_connect": "Connect",
    "engineering_mode_host_empty": "Enter the host",
    "engineering_mode_port_empty": "Enter the port",
    "teltedor": "Teltedor",
    "teltedor_halo_client": "Teltedor Halo",
    "hide_password": "Hide password",
    "show_password": "Show password",
    "about": "About",
    "about_build": "Build %1$s",
    "about_version": "Version %1$s",
    "copyright": "Copyright %1$s",
    "license_agreement": "License agreement",
    "privacy_policy": "Privacy policy",
    "privacy_policy_url": "https://localhost/privacy",
    "terms_of_use_url": "https://localhost/terms",
    "authentication_failed_msg": "Sign-in failed: %1$s",
    "error_no_error_msg_avail": "Unknown error",
    "basic_auth_label": "Enter your password to continue",
    "password_label": "Enter your password to continue",
    "rsa_label": "Enter your token code",
    "rsa_label_dialog": "Enter the code your token shows",
    "rsa_hint": "Token code",
    "generic_otp_label": "Enter the one-time code from your app",
    "generic_otp_hint": "One-time code",
    "totp_minimum_character_warning": "The code has at least 6 characters",
    "auth_label": "Sign in to continue",
    "auth_code_hint": "Authorization code",
    "invalid_deep_link": "This link is not valid for adding an account.",
    "cancel_account_setup": "Cancel account setup?",
    "cancel_account_setup_desc": "The account is not added if you cancel now.",
    "setting_up_your_account": "Setting up your account",
    "setting_up_your_account_desc": "This takes a moment. Keep the app open.",
    "error_title": "Something went wrong",
    "name_your_account": "Name your account",
    "name_your_account_dec": "The name tells this account apart from your other accounts.",
    "account_name": "Account name",
    "account_name_placeholder": "Work",
    "account_already_exists_error": "An account with this name exists already.",
    "required": "Required",
    "yes": "Yes",
    "no": "No",
    "ok": "OK",
    "next": "Next",
    "done": "Done",
    "cancel": "Cancel",
    "no_accounts_message": "No accounts yet. Add an account to connect to your virtual device.",
    "add_account": "Add account",
    "settings": "Settings",
    "account_settings": "Account settings",
    "theme": "Theme",
    "automatic": "Automatic",
    "light": "Light",
    "dark": "Dark",
    "update": "Update",
    "later": "Later",
    "ignore": "Ignore",
    "bug_report": "Bug report",
    "send": "Send",
    "send_log": "Send log",
    "lets_go": "Let's go",
    "onboarding_content_title": "Add an account",
    "onboarding_content": "Scan the QR code your administrator gave you, or enter the account's details.",
    "async_title": "Account pending",
    "async_credential_button_text": "Done",
    "async_credential_text": "Your request was sent. The account is ready once an administrator approves it.",
    "server": "Server",
    "user": "User",
    "password": "Password",
    "establish_connection": "Connecting to",
    "connection_interrupted_reconnecting_message": "Connection interrupted. Reconnecting...",
}


def humanize(key):
    text = key.replace("_", " ").strip()
    return text[:1].upper() + text[1:]


def line(key, size, text):
    """ "string|<label>|<base64>" of exactly size bytes. The library reads the type before the
    first '|' and the value after the last, so the label between them (the key, cut or padded
    with '_') takes up the room the text leaves; a text too long for the room is shortened."""
    data = text.encode("utf-8")
    while data and len(base64.b64encode(data)) > size - len("string||") - 1:
        data = data[:-1]
    value = base64.b64encode(data)
    room = size - len("string||") - len(value)
    label = (key + "_" * room)[:room]
    out = ("string|%s|" % label).encode() + value
    assert len(out) == size, (key, len(out), size)
    return out


def main():
    items = collections.defaultdict(set)
    pattern = re.compile(r'"string:([A-Za-z0-9_]+)".{0,400}?"(composeResources/[^"]+\.cvr)",\s*(\d+)L?,\s*(\d+)L?', re.S)
    for root, _, files in os.walk(SRC):
        for f in files:
            if f.endswith((".java", ".kt")):
                text = open(os.path.join(root, f), encoding="utf-8", errors="ignore").read()
                for name, value in re.findall(r'const val (\w+) = "(composeResources/[^"]+\.cvr)"', text):
                    text = re.sub(r'\b%s\b(?!\s*=)' % name, '"%s"' % value, text)
                for m in pattern.finditer(text):
                    items[m.group(2)].add((int(m.group(3)), int(m.group(4)), m.group(1)))
    for path, entries in sorted(items.items()):
        end = max(o + s for o, s, _ in entries) + 1
        buf = bytearray(b"\n" * end)
        if min(o for o, _, _ in entries) >= 10:
            buf[0:10] = b"version:0\n"
        for offset, size, key in sorted(entries):
            buf[offset:offset + size] = line(key, size, TEXTS.get(key, humanize(key)))
        target = os.path.join(OUT, path)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        with open(target, "wb") as out:
            out.write(bytes(buf))
        print(path, len(entries))


if __name__ == "__main__":
    main()
