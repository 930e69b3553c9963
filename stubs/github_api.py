# GitHub REST API stand-in: serves DIR/OWNER/REPO.json at /repos/OWNER/REPO/releases.
import http.server, os, sys


class Handler(http.server.SimpleHTTPRequestHandler):
    def translate_path(self, path):
        return path.removeprefix("/repos/").removesuffix("/releases") + ".json"


os.chdir(sys.argv[2])
http.server.test(Handler, port=int(sys.argv[1]))
