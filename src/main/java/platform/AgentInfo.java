package platform;

import java.util.Set;

/**
 * Publishes the user agent made from the libraries the components name and the registered ones.
 */
public final class AgentInfo {
    public final Set libraryInfos;
    public final LibraryRegistry registry;

    public AgentInfo(Set libraryInfos, LibraryRegistry registry) {
        this.libraryInfos = libraryInfos;
        this.registry = registry;
    }
}
