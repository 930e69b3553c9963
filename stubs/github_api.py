# GitHub REST API stand-in: serves DIR/OWNER/REPO.json at /repos/OWNER/REPO/releases.
import http.server, sys


class Handler(http.server.SimpleHTTPRequestHandler):
    def translate_path(self, path):
        return sys.argv[2] + path.removeprefix("/repos").removesuffix("/releases") + ".json"


http.server.test(Handler, port=int(sys.argv[1]))
