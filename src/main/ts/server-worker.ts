// The HTTP server of Server.listen, run in a worker thread.
import { execFile } from 'child_process';
import * as fs from 'fs';
import * as http from 'http';
import { AddressInfo } from 'net';
import * as os from 'os';
import * as path from 'path';
import { parentPort, workerData } from 'worker_threads';

const server = http.createServer((req, res) => {
  const body = new Array<Buffer>();
  req.on('data', chunk => body.push(chunk));
  req.on('end', () => {
    const dir = fs.mkdtempSync(path.join(os.tmpdir(), 'torrodex-operator-'));
    const input = path.join(dir, 'input.json');
    fs.writeFileSync(input, Buffer.concat(body));
    execFile('/bin/sh', ['-c', `${workerData.appCommand} "$1"`, 'sh', input], (error, stdout, stderr) => {
      fs.rmSync(dir, { recursive: true, force: true });
      res.writeHead(error ? 500 : 200).end(error ? stderr : stdout);
    });
  });
});
server.listen(workerData.port, () => parentPort!.postMessage((server.address() as AddressInfo).port));
