"""Stand-in for the app's API server, which can't be had here: it answers index.php on its "s"
parameter, for both of the app's hosts, from stubs/data.json or the file named by the first
argument, and serves stubs/placeholder.png for any other path under /app/. Port 80.
The real server mails an appointment; this one prints it as a JSON line on standard output."""
import json, os, re, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
PER_PAGE = 3
REQUIRED = ("nickname", "sname", "stel", "saddress", "ssize", "stype")
with open(sys.argv[1] if len(sys.argv) > 1 else os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    PRODUCTS = json.load(f)["products"]
with open(os.path.join(HERE, "placeholder.png"), "rb") as f:
    PNG = f.read()


def product_page(q):
    products = [p for p in PRODUCTS if p["brandid"] == int(q["brandid"])]
    page = int(q.get("p", 1))
    return {"pageSize": -(-len(products) // PER_PAGE),
            "productList": products[(page - 1) * PER_PAGE:page * PER_PAGE] or None}


def product(s):
    found = re.fullmatch(r"/java/javaProViewInfo/id/(\d+)", s)
    return found and next((p for p in PRODUCTS if p["id"] == int(found.group(1))), None)


def appointment(form):
    missing = [k for k in REQUIRED if not form.get(k, "").strip()]
    if missing:
        return {"status": 0, "message": "缺少" + missing[0]}
    print(json.dumps(form, ensure_ascii=False), flush=True)
    return {"status": 1, "message": form["nickname"] + "，预约成功"}


def login(form):
    tel = form.get("tel", "")
    if re.fullmatch(r"\d{11}", tel):
        return {"status": 1, "message": "会员" + tel[-4:]}
    return {"status": 0, "message": "手机号有误"}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        if not url.path.endswith("/index.php"):
            self.send(200, PNG, "image/png") if url.path.startswith("/app/") else self.send_json(None)
        elif q.get("s") == "/java/javaPro":
            self.send_json(product_page(q))
        else:
            self.send_json(product(q.get("s", "")))

    def do_POST(self):
        s = parse_qs(urlsplit(self.path).query).get("s", [""])[0]
        length = int(self.headers.get("Content-Length", 0))
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode()).items()}
        answer = {"/java/javaPostToEmail": appointment, "/java/javaLogin": login}.get(s)
        self.send_json(answer and answer(form))

    def send_json(self, body):
        if body is None:
            return self.send(404, b"not found", "text/plain")
        self.send(200, json.dumps(body, ensure_ascii=False).encode(), "application/json; charset=utf-8")

    def send(self, status, data, kind):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


ThreadingHTTPServer(("127.0.0.1", 80), Handler).serve_forever()
