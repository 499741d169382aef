import * as fs from 'fs';
import * as path from 'path';
import { Worker } from 'worker_threads';
import { Construct } from 'constructs';
import { App } from 'torrodex';

/**
 * A custom resource kind and the handler that builds its constructs.
 */
export interface CustomResourceProvider {
  /**
   * custom resource API version.
   */
  readonly apiVersion: string;

  /**
   * custom resource kind.
   */
  readonly kind: string;

  /**
   * The controller function handler.
   */
  readonly handler: ICustomResourceProviderHandler;
}

/**
 * An implementation receives a scope, an id and a spec, and returns the construct built for that
 * resource.
 */
export interface ICustomResourceProviderHandler {
  /**
   * A synthesizer function which is invoked for a custom resource instance with its spec and returns the construct representing it.
   */
  apply(scope: Construct, id: string, spec: any): Construct;
}

/**
 * Options for the Operator app construct.
 */
export interface OperatorProps {
  /**
   * JSON file to use as input.
   *
   * @default - standard input
   */
  readonly inputFile?: string;

  /**
   * Output manifest file.
   *
   * @default - standard output
   */
  readonly outputFile?: string;
}

/**
 * An app that synthesizes the manifests of one custom resource with the provider of its kind.
 */
export class Operator extends App {
  private readonly inputFile?: string;
  private readonly outputFile?: string;
  private readonly providers = new Array<CustomResourceProvider>();

  constructor(props: OperatorProps = {}) {
    super();
    this.inputFile = props.inputFile;
    this.outputFile = props.outputFile;
  }

  /**
   * Adds a custom resource provider to this operator.
   */
  public addProvider(provider: CustomResourceProvider) {
    this.providers.push(provider);
  }

  /**
   * synthesizes the operator manifests.
   */
  public synth() {
    const input = JSON.parse(fs.readFileSync(this.inputFile ?? 0, 'utf-8'));
    const provider = this.providers.find(p => p.apiVersion === input.apiVersion && p.kind === input.kind);
    if (!provider) {
      throw new Error(`no provider for kind ${input.kind} and apiVersion ${input.apiVersion}`);
    }
    const name = input.metadata?.name;
    if (!name) {
      throw new Error(`the ${input.kind} resource has no metadata.name`);
    }
    provider.handler.apply(new Construct(this, name), name, input.spec ?? {});
    super.synth();
    const manifests = fs.readdirSync(this.outdir).map(f => fs.readFileSync(path.join(this.outdir, f), 'utf-8')).join('---\n');
    if (this.outputFile) {
      fs.writeFileSync(this.outputFile, manifests);
    } else {
      process.stdout.write(manifests);
    }
  }
}

/**
 * Options for the Server.
 */
export interface ServerProps {
  /**
   * The app command used to spawn the app.
   */
  readonly appCommand: string;
}

/**
 * An HTTP server that answers each request, a custom resource as JSON, by spawning the app with
 * a file that holds it: 200 with the app's standard output, or 500 with its standard error.
 */
export class Server {
  private readonly appCommand: string;
  private worker?: Worker;

  constructor(props: ServerProps) {
    this.appCommand = props.appCommand;
  }

  /**
   * listens on the requested port.
   *
   * The HTTP server runs in a worker thread: the jsii runtime blocks this thread while it waits
   * for the next call.
   *
   * @param port optional port number.
   * @returns the port the server is bound to
   */
  public async listen(port?: number): Promise<number> {
    const worker = new Worker(path.join(__dirname, 'server-worker.js'), { workerData: { appCommand: this.appCommand, port } });
    this.worker = worker;
    return new Promise((resolve, reject) => {
      worker.once('message', resolve);
      worker.once('error', reject);
    });
  }

  /**
   * closes the server.
   */
  public close() {
    void this.worker?.terminate();
  }
}
