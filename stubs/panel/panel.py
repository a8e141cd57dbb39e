#!/usr/bin/env python3
"""Stand-in for the VPN provider's panel: the HTTP API that HermesVpn's api.VPNService calls.

Answers every call from a data file (users, servers, main-server links, messages) and keeps the
accounts' login state in memory for the run. Listens on loopback only.
Usage: python3 stubs/panel/panel.py [--port 8765] [--data stubs/panel/data.json]
"""
import argparse
import datetime
import json
import os
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))


class PanelError(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code = code


class Panel:
    def __init__(self, data, base):
        self.data = data
        self.base = base
        self.users = {u["username"]: dict(u) for u in data["users"]}

    def account(self, form):
        user = self.users.get(form.get("username"))
        if user is None or user["password"] != form.get("password"):
            raise PanelError(401, "Wrong username or password")
        return user

    def login(self, form, first):
        user = self.account(form)
        today = datetime.date.today()
        fresh = not user.get("expdate")
        if fresh and first:
            user["first_login"] = today.isoformat()
            user["expdate"] = (today + datetime.timedelta(days=user["days"])).isoformat()
        if user.get("expdate"):
            day = (datetime.date.fromisoformat(user["expdate"]) - today).days
            if day < 0:
                raise PanelError(403, "Your account has expired")
            user["last_login"] = today.isoformat()
        else:
            day = user["days"]
        content = {key: user.get(key) for key in ("username", "expdate", "first_login", "last_login")}
        content["day"] = day
        return {"st": "FirstUse" if fresh else "ok", "content": content}

    def servers(self):
        out = []
        for s in self.data["servers"]:
            s = dict(s)
            if s.get("udp_openvpn", "").startswith("/"):
                s["udp_openvpn"] = self.base + s["udp_openvpn"][1:]
            out.append(s)
        return {"status": 1, "data": out}

    def answer(self, method, path, form, body):
        if method == "GET" and path == "/api/servers":
            return self.servers()
        if method == "GET" and path == "/api/settings":
            return {"status": True, "data": []}
        if method == "GET" and path == "/api/main_server":
            return {"data": self.data["main_server"]}
        if method == "POST" and path == "/api/login":
            return self.login(form, True)
        if method == "POST" and path == "/api/login_splash":
            return self.login(form, False)
        if method == "POST" and path == "/api/logout":
            self.account(form)
            return {"status": True}
        if method == "POST" and path == "/api/messages":
            return {"response": self.data["messages"] if body.get("get_user_message") else []}
        raise PanelError(404, "Not found")


class Handler(BaseHTTPRequestHandler):
    panel = None

    def do_GET(self):
        if self.path.startswith("/ovpn/"):
            name = os.path.basename(urllib.parse.urlsplit(self.path).path)
            file = os.path.join(HERE, name)
            if name.endswith(".ovpn") and os.path.isfile(file):
                with open(file, "rb") as f:
                    return self.send(200, "OK", f.read(), "application/x-openvpn-profile")
        self.handle_call()

    def do_POST(self):
        self.handle_call()

    def handle_call(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode()
        form, body = {}, {}
        if "json" in (self.headers.get("Content-Type") or ""):
            body = json.loads(raw or "{}")
        else:
            form = dict(urllib.parse.parse_qsl(raw))
        try:
            path = urllib.parse.urlsplit(self.path).path
            code, reason, answer = 200, "OK", self.panel.answer(self.command, path, form, body)
        except PanelError as e:
            code, reason, answer = e.code, str(e), {"message": str(e)}
        self.send(code, reason, json.dumps(answer).encode(), "application/json")

    def send(self, code, reason, payload, ctype):
        self.send_response(code, reason)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def log_message(self, format, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=os.path.join(HERE, "data.json"))
    args = parser.parse_args()
    with open(args.data) as f:
        data = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    port = server.server_address[1]
    Handler.panel = Panel(data, "http://127.0.0.1:%d/" % port)
    print("panel listening on http://127.0.0.1:%d/" % port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
