// The stand-in backend's lesson endpoints (the chat lesson, and the word games inside it): issues 6 and 7 fill this.
package server;

final class Lesson {
    Lesson(StubServer server) {
        // issue 6: the chat lesson

        // issue 7: the word games inside the lesson
    }
}
