// Stand-in for the torrodex framework, which no registry serves: only the App and ApiObject that
// torrodex-operator builds on.
import * as fs from 'fs';
import * as os from 'os';
import * as path from 'path';
import { Construct } from 'constructs';

/**
 * Options for an App.
 */
export interface AppProps {
  /**
   * Folder that synth() writes the manifests into.
   *
   * @default - a fresh temporary folder
   */
  readonly outdir?: string;
}

/**
 * The root construct: synth() writes the manifests of its tree into its output folder.
 */
export class App extends Construct {
  /**
   * Folder that synth() writes the manifests into.
   */
  public readonly outdir: string;

  constructor(props: AppProps = {}) {
    super(undefined as any, '');
    this.outdir = props.outdir ?? fs.mkdtempSync(path.join(os.tmpdir(), 'torrodex-'));
  }

  /**
   * Writes the manifest of every ApiObject in the tree, in tree order, as JSON documents
   * separated by `---` lines.
   */
  public synth(): void {
    const manifests = this.node.findAll().filter((c): c is ApiObject => c instanceof ApiObject)
      .map(o => JSON.stringify(o.manifest, undefined, 2) + '\n');
    fs.mkdirSync(this.outdir, { recursive: true });
    fs.writeFileSync(path.join(this.outdir, 'app.k8s.yaml'), manifests.join('---\n'));
  }
}

/**
 * One Kubernetes object in the tree.
 */
export class ApiObject extends Construct {
  constructor(scope: Construct, id: string, public readonly manifest: any) {
    super(scope, id);
  }
}
