// Copies the npm packages' images and fonts that the app bundles into the res folder given as
// argument, each named as React Native names it: its path from the project root without its
// extension, lower-cased, '/' to '_', and every other character that is not a-z, 0-9 or '_' dropped.
const fs = require('fs');
const path = require('path');

const folders = {
  drawable: [
    'node_modules/react-native-check-box/img',
    'node_modules/react-native-phone-input/dist/resources/flags/images',
    'node_modules/react-native-ratings/dist/images',
    'node_modules/@react-navigation/drawer/src/views/assets',
    'node_modules/@react-navigation/elements/src/assets',
  ],
  raw: ['node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts'],
};

for (const [type, dirs] of Object.entries(folders)) {
  const out = path.join(process.argv[2], type);
  fs.mkdirSync(out, { recursive: true });
  for (const dir of dirs) {
    // base files only: not the @2x, @1.5x.android and such, nor subfolders
    for (const file of fs.readdirSync(dir).filter((f) => /^[^@]+\.(png|ttf)$/.test(f))) {
      const ext = path.extname(file);
      const name = `${dir}/${path.basename(file, ext)}`.toLowerCase().replace(/\//g, '_').replace(/[^a-z0-9_]/g, '');
      fs.copyFileSync(path.join(dir, file), path.join(out, name + ext));
    }
  }
}
