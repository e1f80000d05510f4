package com.oblatix.livetv.ijkplayer.http;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.util.zip.GZIPInputStream;

/**
 * A fluid interface for making HTTP requests using an {@link HttpURLConnection} (or sub-class).
 */
public final class HttpRequest {

    private static final String[] EMPTY_ARRAY = new String[0];
    /**
     * Default value
     */
    private static ConnectionFactory DEFAULT_FACTORY = ConnectionFactory.DEFAULT;
    private final URL url;
    private final String method;

    private HttpURLConnection connection = null;
    private boolean ignoreCloseExceptions = true;
    private boolean uncompress = false;

    public int bufferSize = 8192;

    private long progressTotal = -1;
    private long progressDone = 0;
    private Progress progress = Progress.NO_PROGRESS;
    private String proxyHost;
    private int proxyPort;

    private BodyStream body;
    private boolean multipart;

    /**
     * Create HTTP connection wrapper
     *
     * @param url
     * @param method
     * @throws HttpException
     */
    private HttpRequest(final CharSequence url, final String method) throws HttpException {
        // The URL is parsed at once, so a malformed address fails here as an HttpException rather
        // than at connect time.
        try {
            this.url = new URL(url.toString());
        } catch (final MalformedURLException e) {
            throw new HttpException(e);
        }

        this.method = method;
    }

    /**
     * Start a 'GET' request to the given URL
     *
     * @param url
     * @return request
     * @throws HttpException
     */
    public static HttpRequest get(final CharSequence url)
            throws HttpException {
        return new HttpRequest(url, "GET");
    }

    /**
     * Create connection
     *
     * @return connection
     */
    private HttpURLConnection createConnection() {
        // Proxy settings are read only here, on first use; changing them after the connection
        // exists has no effect.
        try {
            final HttpURLConnection connection;
            if (proxyHost != null)
                connection = DEFAULT_FACTORY.openConnection(url, new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort)));
            else
                connection = DEFAULT_FACTORY.openConnection(url);
            connection.setRequestMethod(method);
            return connection;
        } catch (final IOException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final String toString() {
        // Calling this opens the connection if none exists yet.
        return getConnection().getRequestMethod() + ' ' + getConnection().getURL();
    }

    /**
     * Get underlying connection
     *
     * @return connection
     */
    private HttpURLConnection getConnection() {
        // Created lazily and then reused, so every call on this request shares one connection.
        if (connection == null) connection = createConnection();
        return connection;
    }

    /**
     * Get the status code of the response
     *
     * @return status code
     * @throws HttpException
     */
    public final int code() throws HttpException {
        try {
            // Any pending request body is finished first; the response cannot be read while the
            // body is still open.
            closeBody();
            return getConnection().getResponseCode();
        } catch (final IOException e) {
            throw new HttpException(e);
        }
    }

    /**
     * Get an input stream for the response
     */
    public final InputStream stream() throws HttpException {
        InputStream stream;
        // A status below 400 reads the normal stream; anything else prefers the error stream.
        if (code() < HttpURLConnection.HTTP_BAD_REQUEST)
            try {
                stream = getConnection().getInputStream();
            } catch (final IOException e) {
                throw new HttpException(e);
            }
        else {
            stream = getConnection().getErrorStream();
            // The error stream is null when the server sent no body, so fall back to the input
            // stream.
            if (stream == null)
                try {
                    stream = getConnection().getInputStream();
                } catch (final IOException e) {
                    // Only a declared positive length makes the failure an error; a zero or
                    // unknown (-1) length yields an empty stream instead.
                    if (contentLength() > 0) throw new HttpException(e);
                    else
                        stream = new ByteArrayInputStream(new byte[0]);
                }
        }

        if (uncompress) {
            closeBodyUnchecked();

            final String encoding = getConnection().getHeaderField("Content-Encoding");

            // Only gzip is unwrapped; any other encoding is returned as received. The GZIP
            // constructor reads the header immediately, so a truncated body fails here.
            if ("gzip".equals(encoding))
                try {
                    stream = new GZIPInputStream(stream);
                } catch (final IOException e) {
                    throw new HttpException(e);
                }
        }

        return stream;
    }

    /**
     * Close output stream
     *
     * @return this request
     * @throws IOException
     */
    private HttpRequest closeBody() throws IOException {
        // Progress is reset even when there is no body to close.
        progress = Progress.NO_PROGRESS;

        if (body == null) return this;

        // The closing boundary has to be written before close; it terminates a multipart body.
        if (multipart)
            body.writeText("\r\n--00content0boundary00--\r\n");

        // Close failures are swallowed by default, since ignoreCloseExceptions starts out true.
        if (ignoreCloseExceptions)
            try {
                body.close();
            } catch (final IOException e) {
                // Ignored
            }
        else
            body.close();
        // Cleared so a second call returns early and never writes the closing boundary twice.
        body = null;

        return this;
    }

    /**
     * Close output stream, wrapping I/O errors in {@link HttpException}
     *
     * @return this request
     * @throws HttpException
     */
    private HttpRequest closeBodyUnchecked() throws HttpException {
        try {
            return closeBody();
        } catch (final IOException e) {
            throw new HttpException(e);
        }
    }

    /**
     * Get the content length of the response
     *
     * @return contentLength. -1 is returned if the content length is not known.
     */
    public final int contentLength() {
        closeBodyUnchecked();
        // Returns -1 when the header is missing or is not a valid integer.
        return getConnection().getHeaderFieldInt("Content-Length", -1);
    }

    /**
     * Progress callback on transfer progress
     */
    public interface Progress {

        /**
         * Used when no progress callback is set; the interface declares no methods.
         */
        Progress NO_PROGRESS = new Progress() {
        };
    }

    /**
     * Factory for creating {@link HttpURLConnection} instances
     */
    public interface ConnectionFactory {
        /**
         * Default connection factory factory using {@link URL#openConnection()}
         */
        ConnectionFactory DEFAULT = new ConnectionFactory() {

            public HttpURLConnection openConnection(final URL url) throws IOException {
                return (HttpURLConnection) url.openConnection();
            }

            public HttpURLConnection openConnection(final URL url, final Proxy proxy) throws IOException {
                return (HttpURLConnection) url.openConnection(proxy);
            }
        };

        /**
         * Open a connection for the given URL
         *
         * @param url
         * @return non-null connection
         * @throws IOException
         */
        HttpURLConnection openConnection(URL url) throws IOException;

        /**
         * Open a connection for the given URL and proxy
         *
         * @param url
         * @param proxy
         * @return non-null connection
         * @throws IOException
         */
        HttpURLConnection openConnection(URL url, Proxy proxy) throws IOException;
    }

    /**
     * Buffered stream writer
     */
    public static final class BodyStream extends BufferedOutputStream {
        private CharsetEncoder encoder;

        public BodyStream writeText(final String text)
                throws IOException {
            // The encoded buffer's backing array can be longer than the text, so only bytes up to
            // limit are written.
            ByteBuffer bytes = encoder.encode(CharBuffer.wrap(text));
            super.write(bytes.array(), 0, bytes.limit());
            return this;
        }

        protected BodyStream() {
            super(null);
        }
    }

    /**
     * Unchecked exception wrapper
     */
    public static final class HttpException extends RuntimeException {
        /**
         * Create an HTTP exception from an {@link IOException}
         *
         * @param cause
         */
        public HttpException(final IOException cause) {
            // Lets I/O failures propagate without checked throws clauses.
            super(cause);
        }
    }
}
