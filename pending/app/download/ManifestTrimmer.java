/*
 * Rewrites a DASH MPD manifest so it keeps only chosen tracks. The constructor unpacks each
 * integer track index into a (period, adaptation set, representation) key. process parses the
 * input file into a DOM and removes each Period, AdaptationSet and Representation whose integer id
 * attribute is not among the kept ids at that level. It then writes the result to the output path
 * and tries to delete the input file. Every failure, including a non-numeric id, reaches the
 * caller as an IOException.
 */
package app.download;

import app.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public final class ManifestTrimmer {

    private final String inputPath;
    private final String outputPath;
    private final TrackKey[] keepTracks;

    /**
     * Logger helpers split each packed index into its three parts; an empty ktIndices gives no
     * keys, and then every Period is removed.
     */
    public ManifestTrimmer(String mpdPath, String outPath, int[] ktIndices) {
        inputPath = mpdPath;
        outputPath = outPath;

        keepTracks = new TrackKey[ktIndices.length];
        for (int i = 0; i < ktIndices.length; i++) {
            int ki = ktIndices[i];
            int p = Logger.getPeriodIndex(ki);
            int a = Logger.getAdaptationSetIndex(ki);
            int r = Logger.getRepresentationIndex(ki);

            keepTracks[i] = new TrackKey(p, a, r);
        }
    }

    /**
     * Parses the stream and prunes it in place, returning the same DOM; input with no Period
     * element fails with IOException before anything is removed.
     */
    private Document filterManifest(InputStream manifestStream, TrackKey[] keeps)
            throws IOException, ParserConfigurationException, SAXException {

        Logger.debug("MEditor", "keep " + Arrays.toString(keeps));

        DocumentBuilderFactory mDocFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder mDocBuilder = mDocFactory.newDocumentBuilder();
        mDocBuilder.setErrorHandler(errorHandler);
        // external entities are resolved to empty content
        mDocBuilder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));

        Document mDoc = mDocBuilder.parse(manifestStream); // throws SAX exception which is a checked exception
        NodeList nodeList = mDoc.getChildNodes();
        Logger.debug("MEditor", nodeList.getLength() + " nodes for doc " + mDoc.getNodeName());
        for (int i=0; i < nodeList.getLength(); i++) {
            Logger.debug("MEditor", i + ": " + nodeList.item(i).getNodeName());
        }

        NodeList mPeriods = mDoc.getElementsByTagName("Period");
        Logger.debug("MEditor", mPeriods.getLength() + " periods");
        if (mPeriods.getLength() < 1) {
            throw new IOException("no Period");
        }

        // Kept Period ids go into a set so each Period needs only one lookup.
        HashSet<Integer> keepPeriods = new HashSet<>();
        for (TrackKey key : keeps) {
            keepPeriods.add(key.period);
        }
        // getElementsByTagName returns a live list, so removing a Period shifts later ones down,
        // and i-- makes the loop revisit the same index. With Periods 0, 1 and 2 and only 1 kept,
        // Period 0 is removed at i = 0, then Period 1 moves to index 0 and is visited next.
        for (int i = 0; i < mPeriods.getLength(); i++) {
            Element mPeriod = (Element) mPeriods.item(i);
            int mPeriodId =  Integer.parseInt(mPeriod.getAttribute("id"));
            if (keepPeriods.contains(mPeriodId)) {
                filterPeriod(mPeriodId, mPeriod, keeps);
            } else {
                Logger.debug("MEditor", "deleting Period " + mPeriodId);
                Node mPeriodParent = mPeriod.getParentNode();
                mPeriodParent.removeChild(mPeriod);
                i--;
            }
        }

        return mDoc;
    }

    /**
     * Removes each Representation child whose (period, aset, id) key is not in keeps and leaves
     * other children, such as text nodes, in place. The empty check counts any child node,
     * whitespace text included.
     */
    private void filterRepresentations(int period, int aset, Node asetNode, TrackKey[] keeps)
            throws IOException {
        NodeList trackNodes = asetNode.getChildNodes();
        if (trackNodes.getLength() < 1) {
            throw new IOException("empty AdaptationSet [" + period + ", " + aset + "]");
        }

        for (int i = 0; i < trackNodes.getLength(); i++) {
            Node trackNode = trackNodes.item(i);
            if (trackNode.getNodeName().equals("Representation")) {
                Element rptNode = (Element) trackNode;
                int rid = Integer.parseInt(rptNode.getAttribute("id"));
                TrackKey tkey = new TrackKey(period, aset, rid);
                boolean found = false;
                // TrackKey.equals compares by value, so this freshly built key matches the one
                // made in the constructor.
                for (TrackKey ktrack : keeps) {
                    if (ktrack.equals(tkey)) {
                        found = true;
                        break;
                    }
                }

                if (found) {
                    Logger.debug("MEditor", "keeping " + tkey.toString());
                } else {
                    Logger.debug("MEditor", "deleting " + tkey.toString());
                    Node trackNodeParent = rptNode.getParentNode();
                    trackNodeParent.removeChild(rptNode);
                    // getChildNodes is live too, so after removal the next sibling sits at i and
                    // must be visited again.
                    i--;
                }
            } else {
                Logger.debug("MEditor", "skipping node " + trackNode.getNodeName());
            }
        }
    }

    /**
     * Children that are not AdaptationSets, including whitespace text, are logged and kept; kept
     * sets are filtered down to their Representations, and the rest are removed.
     */
    private void filterPeriod(int period, Node periodNode, TrackKey[] keeps) throws IOException {
        NodeList adaptationSets = periodNode.getChildNodes();
        if (adaptationSets.getLength() < 1) {
            throw new IOException("empty Period " + period);
        }

        HashSet<Integer> keepAdaptationSets = new HashSet<>();
        for (TrackKey key : keeps) {
            keepAdaptationSets.add(key.adaptationSet);
        }

        for (int i = 0; i < adaptationSets.getLength(); i++) {
            Node adaptationSet = adaptationSets.item(i);
            if (!adaptationSet.getNodeName().equals("AdaptationSet")) {
                Logger.warn("MEditor", "unexpected node " + adaptationSet.getNodeName()
                        + " found in period " + period);
                continue;
            }

            Element adaptationSetElement = (Element) adaptationSet;
            int adaptationSetId = Integer.parseInt(adaptationSetElement.getAttribute("id"));

            if (keepAdaptationSets.contains(adaptationSetId)) {
                filterRepresentations(period, adaptationSetId, adaptationSetElement, keeps);
            } else {
                Logger.debug("MEditor", "deleting Period " + period + " AdapSet " + adaptationSetId);
                Node adaptationSetParent = adaptationSetElement.getParentNode();
                adaptationSetParent.removeChild(adaptationSetElement);
                i--;
            }
        }
    }

    /**
     * Runs four steps in order: parse, delete the old output, write, delete the input. Parsing
     * comes first and the input is closed before any file is touched, so a bad manifest leaves
     * both files as they were.
     */
    private void rewriteManifest() throws IOException, ParserConfigurationException, TransformerException,
            SAXException {
        // Equal paths are refused because the last step deletes inputPath, which would then erase
        // the rewritten manifest.
        if (inputPath.equals(outputPath)) {
            throw new IOException();
        }

        Document mDoc;
        {
            InputStream inputStream = openInput();
            try {
                mDoc = filterManifest(inputStream, keepTracks);
            } finally {
                inputStream.close();
            }
        }

        {
            // An existing output file is removed first; if that fails, nothing is written.
            File oldManifest = new File(outputPath);
            if (oldManifest.exists() && !oldManifest.delete()) {
                throw new IOException("del error");
            }
        }

        DOMSource domSource = new DOMSource(mDoc);

        {
            FileOutputStream fileOutputStream = new FileOutputStream(outputPath, false);
            try {
                StreamResult streamResult = new StreamResult(fileOutputStream);
                // A default Transformer serializes the pruned DOM as XML to the output stream
                // without further changes.
                TransformerFactory tf = TransformerFactory.newInstance();
                Transformer serializer = tf.newTransformer();
                serializer.transform(domSource, streamResult);
            } finally {
                fileOutputStream.close();
            }
        }

        // A failed delete of the input only logs a warning, because the new output is already
        // complete by this point.
        File oldManifest = new File(inputPath);
        if (!oldManifest.delete()) {
            Logger.warn("MEditor", "ori del error");
        }
    }

    private InputStream openInput() throws IOException {
        File mpdFile = new File(inputPath);
        if (!mpdFile.exists()) {
            throw new IOException("no file");
        }

        return new FileInputStream(mpdFile);
    }

    public void process() throws IOException {
        // overwrites manifest file
        try {
            rewriteManifest();
        } catch (IOException
                | ParserConfigurationException
                | TransformerException
                | SAXException
                | NumberFormatException
                e) {
            throw new IOException(e);
        }
    }

    /**
     * Value key for one track whose equality compares all three ints; toString prints, for
     * example, [0,1,2].
     */
    private static class TrackKey {

        final int period;
        final int adaptationSet;
        final int representation;

        TrackKey(int period, int adaptationSet, int representation) {
            this.period = period;
            this.adaptationSet = adaptationSet;
            this.representation = representation;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }

            if (obj instanceof TrackKey) {
                TrackKey other = (TrackKey) obj;
                return (other.period == period && other.adaptationSet == adaptationSet
                        && other.representation == representation);
            }

            return false;
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "[%d,%d,%d]", period, adaptationSet, representation);
        }
    }

    /**
     * warning and error only log, so parsing continues past recoverable problems; fatalError
     * rethrows, which stops parsing and reaches process as a SAXException.
     */
    private ErrorHandler errorHandler = new ErrorHandler() {
        @Override
        public void warning(SAXParseException exception) {
            Logger.warn("MEditor", "warning");
            exception.printStackTrace();
        }

        @Override
        public void fatalError(SAXParseException exception) throws SAXParseException {
            Logger.warn("MEditor", "fatalError");
            exception.printStackTrace();
            throw exception;
        }

        @Override
        public void error(SAXParseException exception) {
            Logger.warn("MEditor", "error");
            exception.printStackTrace();
        }
    };
}
