/*
 * Wraps another SSLSocketFactory so that every SSL socket it creates is limited to TLS 1.2. Each
 * createSocket overload passes its arguments unchanged to the delegate and then runs the result
 * through applyTlsProtocols. The cipher-suite queries go straight to the delegate.
 */
package app.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Passed as-is to setEnabledProtocols, so adding a version here widens what every wrapped
     * socket will negotiate.
     */
    public static final String[] TLS_PROTOCOLS = {"TLSv1.2"};

    final private SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = this.delegate.createSocket(s, host, port, autoClose);
        return applyTlsProtocols(socket);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket socket = this.delegate.createSocket(host, port);
        return applyTlsProtocols(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Socket socket = this.delegate.createSocket(host, port, localHost, localPort);
        return applyTlsProtocols(socket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        return applyTlsProtocols(socket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        return applyTlsProtocols(socket);
    }

    /**
     * Plain sockets from the delegate pass through unchanged; only SSLSocket instances have their
     * protocol list replaced.
     */
    public final Socket applyTlsProtocols(Socket socket){
        if(socket instanceof SSLSocket){
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }

}
